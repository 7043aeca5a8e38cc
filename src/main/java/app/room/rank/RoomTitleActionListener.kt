package app.room.rank

import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2
import com.star.cosmo.room.view.title.LiveTitleView

/**
 * The room screen's title bar (LiveTitleView): shows the room's name, number and owner's avatar;
 * its rank entry (titleclicks.RankClickListener) opens the room's rank screen
 * (/module_room/VoiceRoomRankActivity, extra "roomId"), back leaves the room as the exit button does,
 * the menu opens the room's bottom menu.
 */
class RoomTitleActionListener(private val fragment: RoomBaseFragment2, titleView: LiveTitleView) :
    LiveTitleView.OnTitleActionListener {

    init {
        titleView.listener = this
        fragment.viewModel.roomInfo.observe(fragment.viewLifecycleOwner) { info ->
            titleView.bindRoomInfo(info.room_name ?: "", info.room_id.toString(), info.owner_avatar ?: "", null, false)
        }
    }

    override fun onBackClick() {
        fragment.exitRoom()
    }

    override fun onFollowClick() {}

    override fun onRankClick() {
        ARouter.getInstance().build(ROUTE).withInt("roomId", fragment.getRoomId())
            .navigation(fragment.requireContext())
    }

    override fun onMenuClick() {
        fragment.showBottomMenu()
    }

    override fun onAvatarClick() {}

    companion object {
        const val ROUTE = "/module_room/VoiceRoomRankActivity"
    }
}
