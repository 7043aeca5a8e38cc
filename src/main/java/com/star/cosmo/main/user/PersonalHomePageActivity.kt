/*
 * Shows another user's home page. The header comes from MainUserViewModel, a single profile tab
 * sits in a ViewPager2, and the follow and chat buttons act on the user id read from the launching
 * intent. initView wires the pager, tabs and buttons. observeLiveData binds the ViewModel's user,
 * follow and error values to the views. initData starts the profile fetch. The follow label
 * changes only through the attention LiveData, so it flips after the server confirms, not on the
 * tap itself.
 */
package com.star.cosmo.main.user

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.star.cosmo.main.databinding.MainActivityPersonalHomePageBinding
import profile.UserProfileFragment
import toast.ToastHelper
import top.hbsfes.tali.R
import userdata.UserSession

/**
 * The user home page, opened by route with the user's id in "extraCommon": the user's header from
 * the backend, the profile tabs, and following and chatting with them (not on one's own page). A
 * user the backend doesn't know gets its message as a toast.
 */
@Route(path = "/module_main/PersonalHomePageActivity")
class PersonalHomePageActivity : Hilt_PersonalHomePageActivity<MainActivityPersonalHomePageBinding, MainUserViewModel>() {

    private val viewModel by viewModels<MainUserViewModel>()

    /**
     * A missing extra gives id 0. That id is then fetched and also compared with the signed-in
     * user's id.
     */
    private val homeUserId by lazy { intent.getIntExtra("extraCommon", 0) }

    /**
     * This array has one entry, so the pager has one page. Its size drives getItemCount and its
     * strings label the tabs.
     */
    private val tabList by lazy { arrayOf(getString(R.string.main_home_profile)) }

    override fun createViewBinding(): MainActivityPersonalHomePageBinding =
        MainActivityPersonalHomePageBinding.inflate(layoutInflater)

    override fun MainActivityPersonalHomePageBinding.initView() {
        viewPager.adapter = object : FragmentStateAdapter(this@PersonalHomePageActivity) {
            override fun getItemCount(): Int = tabList.size

            // Every position gets a new UserProfileFragment with no arguments.
            override fun createFragment(position: Int): Fragment = UserProfileFragment()
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabList[position] }.attach()
        // With nobody signed in, the left side is null and never equals the id, so the page counts
        // as someone else's and the panel shows.
        val mine = UserSession.instance.getLoginUserInfo()?.userInfo?.user_id == homeUserId
        bottomPanel.visibility = if (mine) View.GONE else View.VISIBLE
        tvFollow.setOnClickListener { viewModel.toggleAttention(homeUserId) }
        tvChat.setOnClickListener {
            // The chat target is the shown user's id converted to a string, opened with chatType
            // 1.
            ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
                .withInt("chatType", 1).withString("chatId", homeUserId.toString()).navigation(this@PersonalHomePageActivity)
        }
    }

    override fun observeLiveData() {
        viewModel.userInfo.observe(this) {
            binding.titleBar.setTitle(it.nickname)
            binding.tvNickname.text = it.nickname
            binding.tvNumber.text = getString(R.string.search_user_number, it.user_number)
            binding.ivAvatar.load(it.avatar)
        }
        viewModel.attention.observe(this) {
            binding.tvFollow.setText(if (it) R.string.main_home_followed else R.string.main_home_follow)
        }
        viewModel.errorMessage.observe(this) { ToastHelper.show(it) }
    }

    override fun initData() {
        viewModel.fetchUserInfo(homeUserId)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
