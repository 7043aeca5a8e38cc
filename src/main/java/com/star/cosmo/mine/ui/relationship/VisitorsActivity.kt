/*
 * Sets up a two-tab pager over RelationshipPagerAdapter with fixed titles and a toolbar back
 * listener. Titles are looked up by position, so the adapter must not report more pages than the
 * two titles, or the mediator would index past the array.
 */
package com.star.cosmo.mine.ui.relationship

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import relationship.ui.ActionClickListener
import relationship.ui.RelationshipPagerAdapter
import relationship.ui.VisitorsActivityBase
import top.hbsfes.tali.databinding.MineActivityRelationshipBinding

/**
 * Visitors ("访客", who visited me) and visit log ("足迹", whom I visited), one tab each.
 */
@Route(path = "/module_mine/VisitorsActivity")
class VisitorsActivity :
    VisitorsActivityBase<MineActivityRelationshipBinding, RelationshipViewModel>() {

    private val titles = arrayOf("访客", "足迹")

    override fun createBinding(): MineActivityRelationshipBinding =
        MineActivityRelationshipBinding.inflate(layoutInflater)

    override fun MineActivityRelationshipBinding.initView() {
        val binding = this
        binding.title.text = "访客"
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this@VisitorsActivity, 0))
        binding.viewPager.adapter = RelationshipPagerAdapter(this@VisitorsActivity)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
