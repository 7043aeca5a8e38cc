/*
 * Builds a three-tab pager of relationship lists with fixed titles and opens it on the tab given
 * by the intent. Tab labels and pages are paired only by index, so titles and the fragment list
 * must keep the same length and order. The back arrow calls onBackPressed, so it behaves like the
 * system back key.
 */
package com.star.cosmo.mine.ui.relationship

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import relationship.ui.ContactListFragment
import relationship.ui.FansListFragment
import relationship.ui.RelationshipActivityBase
import relationship.ui.VisitorListFragment
import top.hbsfes.tali.databinding.MineActivityRelationshipBinding

/**
 * "我的关系": friends, following and fans tabs; extraCommon picks the tab that opens first
 * (0 friends, 1 following, 2 fans).
 */
@Route(path = "/module_mine/RelationshipActivity")
class RelationshipActivity :
    RelationshipActivityBase<MineActivityRelationshipBinding, RelationshipViewModel>() {

    private val titles = arrayOf("好友", "关注", "粉丝")

    override fun createBinding(): MineActivityRelationshipBinding =
        MineActivityRelationshipBinding.inflate(layoutInflater)

    override fun MineActivityRelationshipBinding.initView() {
        val binding = this
        binding.title.text = "我的关系"
        binding.toolbar.setNavigationOnClickListener { this@RelationshipActivity.onBackPressed() }
        // The fragments are created once per initView and handed out by position, in this order
        // under the titles at the same indices.
        val pages = listOf<Fragment>(ContactListFragment(), VisitorListFragment(), FansListFragment())
        binding.viewPager.adapter = object : FragmentStateAdapter(this@RelationshipActivity) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // The extra defaults to 0, the first tab, and false skips the scroll animation. ViewPager2
        // clamps an index outside 0..2 to the nearest valid page.
        binding.viewPager.setCurrentItem(intent.getIntExtra("extraCommon", 0), false)
    }
}
