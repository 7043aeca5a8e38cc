/*
 * Connects a room's title view to the room fragment. On construction it registers itself as the
 * title's action listener, sends title clicks to follow, and observes the room info so the name,
 * number, owner avatar and follow label track the view model. Back, menu and rank go to the
 * fragment or the router. Follow and avatar read the latest roomInfo and do nothing before it
 * arrives. The follow request runs in the view's lifecycle scope and changes the label only after
 * a 200.
 */
package app.room.rank

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2
import com.star.cosmo.room.view.title.LiveTitleView
import kotlinx.coroutines.launch
import org.json.JSONObject
import room.dialog.ApiClient
import room.dialog.VoiceRoomPersonalDialog
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The room screen's title bar (LiveTitleView): shows the room's name, number and owner's avatar;
 * its rank entry (titleclicks.RankClickListener) opens the room's rank screen
 * (/module_room/VoiceRoomRankActivity, extra "roomId"), back leaves the room as the exit button does,
 * follow follows the owner (已关注 once followed), the owner's avatar opens the owner's card, the
 * menu opens the room's bottom menu.
 */
class RoomTitleActionListener(private val fragment: RoomBaseFragment2, private val titleView: LiveTitleView) :
    LiveTitleView.OnTitleActionListener {

    /**
     * viewLifecycleOwner is read here, so this object must be built while the fragment has a view;
     * the observer then lives only as long as that view.
     */
    init {
        titleView.listener = this
        titleView.titleClickListener = LiveTitleView.OnTitleClickListener { onFollowClick() }
        fragment.viewModel.roomInfo.observe(fragment.viewLifecycleOwner) { info ->
            titleView.bindRoomInfo(info.room_name ?: "", info.room_id.toString(), info.owner_avatar ?: "", null, false)
            // The label is set again from is_attention on every room info update, which overrides
            // the label set after a follow.
            titleView.followView.setText(if (info.is_attention) R.string.room_personal_followed else R.string.room_follow)
        }
    }

    override fun onBackClick() {
        fragment.exitRoom()
    }

    /** Follows the room's owner by the user card's follow request (attention_id). */
    override fun onFollowClick() {
        // Nothing happens before the room info has loaded.
        val info = fragment.viewModel.roomInfo.value ?: return
        val api = ApiClient(fragment.requireContext())
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The owner's id is sent as attention_id.
            val response = executeRequest { api.followRequest(JSONObject().put("attention_id", info.owner_id)) }
            // A null or non-200 response shows the message and leaves the label unchanged.
            if (response?.code != 200) {
                ToastHelper.show(response?.msg)
                return@launch
            }
            ToastHelper.show("关注成功")
            titleView.followView.setText(R.string.room_personal_followed)
        }
    }

    override fun onRankClick() {
        // The rank screen receives the current room id as the int extra roomId.
        ARouter.getInstance().build(ROUTE).withInt("roomId", fragment.getRoomId())
            .navigation(fragment.requireContext())
    }

    override fun onMenuClick() {
        fragment.showBottomMenu()
    }

    /** Opens the owner's card (follow, relations). */
    override fun onAvatarClick() {
        val info = fragment.viewModel.roomInfo.value ?: return
        // The card is given a seat built only from the owner's id, converted to a string.
        val card = VoiceRoomPersonalDialog(info, SeatBean(userId = info.owner_id.toString()), false)
        card.show(fragment.childFragmentManager, card.tag)
    }

    companion object {
        const val ROUTE = "/module_room/VoiceRoomRankActivity"
    }
}
