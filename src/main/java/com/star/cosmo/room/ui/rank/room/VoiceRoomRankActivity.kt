/*
 * Shows one room's rank pages in a ViewPager2 with tabs. The room id comes from the intent and is
 * read lazily, so it is taken when the view is built. RankPagerAdapter decides how many pages
 * there are, and the tab titles follow from that count. An optional page extra picks the page
 * shown first.
 */
package com.star.cosmo.room.ui.rank.room

import android.content.Context
import android.content.Intent
import app.decoration.ui.ClickDispatcher
import app.room.rank.BaseHiltActivity
import app.room.rank3.RankPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.star.cosmo.room.ui.rank.RankViewModel
import databinding.RoomActivityRankBinding
import top.hbsfes.tali.R

/**
 * A room's rank screen (extra "roomId"): its rank pages (RankPagerAdapter: online users,
 * contribution, charm, love, gifts, the ban list and fans with rank access, else the two love
 * pages) under tabs; back finishes it (ClickDispatcher's default branch). Its Hilt base injects it
 * once its context is available.
 */
@Route(path = "/module_room/VoiceRoomRankActivity")
class VoiceRoomRankActivity : BaseHiltActivity<RoomActivityRankBinding, RankViewModel>() {

    val roomId: Int by lazy { intent.getIntExtra(EXTRA_ROOM_ID, 0) }

    override fun createViewBinding(): RoomActivityRankBinding = RoomActivityRankBinding.inflate(layoutInflater)

    override fun RoomActivityRankBinding.initView() {
        ivBack.setOnClickListener(ClickDispatcher(this@VoiceRoomRankActivity, 5))
        val adapter = RankPagerAdapter(roomId, this@VoiceRoomRankActivity)
        vpRank.adapter = adapter
        val titles = resources.getStringArray(
            if (adapter.itemCount == 2) R.array.room_rank_love_pages else R.array.room_rank_pages)
        TabLayoutMediator(tabRank, vpRank) { tab, position -> tab.text = titles[position] }.attach()
        // false skips the scroll animation, so the chosen page shows at once.
        vpRank.setCurrentItem(intent.getIntExtra(EXTRA_PAGE, INITIAL_PAGE), false)
    }

    companion object {
        /** The page shown first unless the intent names another (extra "page"). */
        @JvmField
        val INITIAL_PAGE = 0

        const val EXTRA_ROOM_ID = "roomId"
        const val EXTRA_PAGE = "page"

        /** Opens the rank screen of a room. */
        @JvmStatic
        fun start(context: Context, roomId: Int) {
            // Only the room id is set, so the screen opens at INITIAL_PAGE.
            context.startActivity(Intent(context, VoiceRoomRankActivity::class.java).putExtra(EXTRA_ROOM_ID, roomId))
        }
    }
}
