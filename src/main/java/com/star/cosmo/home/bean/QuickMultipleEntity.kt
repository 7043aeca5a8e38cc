/*
 * One row of the home list for a multi-type adapter, which reads itemType to choose the row's
 * layout. The other fields default to null, false, 0 or empty lists, and each row type sets only
 * its own.
 */
package com.star.cosmo.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the home page's multi-type list: the banner row ([BANNER], element 0), the category
 * tabs ([CATEGORY], element 1), the header entries, the footmark row (my room / create room), the
 * global message ticker and the room rows. Each row fills only its own data.
 */
data class QuickMultipleEntity(
    override val itemType: Int,
    val bannerList: List<BannerBean>? = null,
    val tabList: List<RoomCategoryBeanItem> = ArrayList(),
    val footmarkList: List<PartyListBean.Room> = ArrayList(),
    /** Whether the user has a live room of their own (the footmark shows 我的房间). */
    val isAlive: Boolean = false,
    val liveRoomId: Int = 0,
    val topMsgList: List<TopMsgBean.TopMsg> = ArrayList(),
    /** The room of a room row ([ROOM]). */
    val room: PartyListBean.Room? = null,
) : MultiItemEntity {
    /**
     * The row types used as itemType; HomeViewModel builds its rows with BANNER and CATEGORY.
     */
    companion object {
        const val HEADER = 0
        const val FOOTMARK = 1
        const val BANNER = 2
        const val CATEGORY = 3
        const val ROOM = 4
        const val GLOBAL_MSG = 5
    }
}
