/*
 * Sets up the messages tab. The notice link is wired as soon as the view exists, while the pager
 * of message lists is built only on lazy load. The pager holds one InteractionFragment per entry
 * of INTERACTION_TYPES, in order, followed by a single SystemMessageFragment. Tab titles come from
 * a string array read by the same positions.
 */
package com.star.cosmo.message.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import app.base.BaseViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.star.cosmo.message.ui.interaction.InteractionFragment
import com.star.cosmo.message.ui.system.SystemMessageFragment
import databinding.MessageFragmentBinding
import top.hbsfes.tali.R

/**
 * The main screen's messages tab: the notices ("公告") entry, and one interaction messages list a
 * type (likes, follows) and the system messages in pages under a tab strip.
 */
@Route(path = "/module_message/MessageFragment")
class MessageFragment : BaseFragment<MessageFragmentBinding, BaseViewModel>() {

    override fun createBinding(): MessageFragmentBinding = MessageFragmentBinding.inflate(layoutInflater, null, false)

    override fun MessageFragmentBinding.initView() {
        tvNotice.setOnClickListener {
            // The notice screen is opened from the host activity.
            ARouter.getInstance().build(NOTICE_PATH).navigation(requireActivity())
        }
    }

    /** The lists are built when the tab is first shown (the main screen creates every tab at start). */
    override fun onLazyLoad() {
        val viewPager = binding.viewPager
        viewPager.adapter = object : FragmentStateAdapter(this@MessageFragment) {
            // With two types this gives three pages. Positions 0 and 1 are interaction lists and
            // position 2 is the system messages page.
            override fun getItemCount(): Int = INTERACTION_TYPES.size + 1

            override fun createFragment(position: Int): Fragment = if (position == INTERACTION_TYPES.size) {
                SystemMessageFragment()
            } else {
                InteractionFragment.InteractionFragmentFactory.newInstance(INTERACTION_TYPES[position])
            }
        }
        // The array needs at least getItemCount() entries in pager order; with fewer, labelling a
        // tab throws an index error.
        val titles = resources.getStringArray(R.array.message_interaction_titles)
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }

    companion object {
        const val NOTICE_PATH = "/module_message/NoticeMessageActivity"

        /** The interaction list types of the pages: 1 likes, 2 follows. */
        val INTERACTION_TYPES = intArrayOf(1, 2)
    }
}
