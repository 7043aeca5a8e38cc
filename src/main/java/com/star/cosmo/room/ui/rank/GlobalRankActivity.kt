/*
 * Shows three global rank pages under tabs. Each page is a GiftRankFragment that gets its page
 * index as type and room 0 through its arguments. The tab titles come from a string array whose
 * length also sets the page count.
 */
package com.star.cosmo.room.ui.rank

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.rank.GiftRankFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import databinding.RoomActivityRankBinding
import top.hbsfes.tali.R

/**
 * The global rank lists (routed from the home page's rank icon): charm, wealth and guardians of all
 * rooms, one GiftRankFragment each (room 0), under tabs; back finishes the screen.
 */
@Route(path = "/module_room/GlobalRankActivity")
class GlobalRankActivity : Hilt_GlobalRankActivity<RoomActivityRankBinding, RankViewModel>() {

    override fun createViewBinding(): RoomActivityRankBinding = RoomActivityRankBinding.inflateGlobal(layoutInflater)

    override fun RoomActivityRankBinding.initView() {
        ivBack.setOnClickListener { finish() }
        val titles = resources.getStringArray(R.array.room_rank_global_pages)
        // FragmentStateAdapter builds pages through createFragment and may recreate them, so the
        // arguments bundle is how each page keeps its type and room.
        vpRank.adapter = object : FragmentStateAdapter(this@GlobalRankActivity) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment = GiftRankFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", position)
                    putInt("roomId", 0)
                }
            }
        }
        // Tabs and pages use the same titles array, so every page index has a title.
        TabLayoutMediator(tabRank, vpRank) { tab, position -> tab.text = titles[position] }.attach()
    }
}
