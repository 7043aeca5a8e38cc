/*
 * Shows one seated user's card, inflated from room_dialog_personal. The follow and kick rows are
 * hidden when the card is the viewer's own. The card data loads through apiClient once the view
 * exists, and the follow row then switches state through the follow and unfollow coroutines.
 * addUser and removeUser redraw the card with a changed follow flag without a new request.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.gift.RoomConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SeatBean
import ext.setVisible
import kotlinx.coroutines.launch
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The card of the user on a seat: name and number, follow or unfollow (UnfollowCoroutine,
 * FollowCoroutine), and for the room's host and admins the kick-out time chooser (KickoutTimeDialog).
 */
class VoiceRoomPersonalDialog(
    val roomInfo: RoomInfoBean,
    @JvmField val seat: SeatBean,
    private val canKick: Boolean
) : BottomSheetDialogFragment() {

    /** The user's card as loaded; null until it loaded. */
    @JvmField
    var otherUserInfo: OtherUserInfo? = null

    /**
     * Created in onCreate; null before that.
     */
    var apiClient: ApiClient? = null

    /** The card's relation row (RelationshipCoroutine fills it). */
    lateinit var binding: databinding.RoomDialogPersonalBinding

    /** Called with the seat when "@" the user is chosen (the room's chat input); set by the room. */
    @JvmField
    var atSomeOneClick: ((SeatBean) -> Unit)? = null

    /** The user's id (the seat's user). */
    val userNum: Int
        get() = seat.userId?.toIntOrNull() ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        apiClient = ApiClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_personal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = databinding.RoomDialogPersonalBinding.bind(view)
        // userNum falls back to 0 when the seat's user id is missing or not a number, such as
        // "12a". The card counts as the viewer's own when userNum equals RoomConfig.getUserId().
        val self = userNum == RoomConfig.getUserId()
        view.requireViewById<View>(R.id.tv_follow).setVisible(!self)
        // Kicking needs both the permission passed in and a card that is not the viewer's own.
        view.requireViewById<View>(R.id.tv_kick).setVisible(canKick && !self)
        view.requireViewById<View>(R.id.tv_follow).setOnClickListener { toggleFollow() }
        view.requireViewById<View>(R.id.tv_kick).setOnClickListener {
            // The kick chooser is shown on the parent's fragment manager before this sheet
            // dismisses, so it does not go away together with the sheet.
            val kick = KickoutTimeDialog(roomInfo, userNum, "")
            kick.show(parentFragmentManager, kick.tag)
            dismiss()
        }
        lifecycleScope.launch {
            // A null apiClient makes response null. That case, like any code other than 200 or
            // missing data, goes to the toast branch.
            val response = apiClient?.otherUserInfo(userNum)
            val info = response?.data
            if (response?.code == 200 && info != null) {
                show(info)
            } else {
                ToastHelper.show(response?.msg)
            }
        }
        // the user's relations (at most three avatars) under the name
        lifecycleScope.launch { RelationshipCoroutine().await() }
    }

    private fun show(info: OtherUserInfo) {
        // The info is stored before the view check, so a response that arrives after the view is
        // gone still lets toggleFollow work.
        otherUserInfo = info
        val root = view ?: return
        root.requireViewById<TextView>(R.id.tv_nickname).text = info.nickname
        root.requireViewById<TextView>(R.id.tv_user_number).text =
            getString(R.string.room_personal_number, info.user_number.toString())
        root.requireViewById<TextView>(R.id.tv_follow).setText(
            if (info.is_attention) R.string.room_personal_followed else R.string.room_personal_follow
        )
    }

    /** Follows the user, or stops following a followed one; ignored until the card loaded. */
    private fun toggleFollow() {
        val info = otherUserInfo ?: return
        // A seat without a user id cannot be followed, even when the card has loaded.
        if (seat.userId == null) {
            return
        }
        lifecycleScope.launch {
            // The branch reads the cached is_attention flag. The card has to be redrawn through
            // addUser or removeUser after a change for the next tap to go the other way.
            if (info.is_attention) UnfollowCoroutine(this@VoiceRoomPersonalDialog)(this)
            else FollowCoroutine(this@VoiceRoomPersonalDialog, null)(this)
        }
    }

    /** The user [userId] is no longer followed: the card says so. */
    fun removeUser(userId: Int) {
        // Matches either the loaded card's user_id or the seat's userNum. copy keeps every other
        // field, and show replaces the stored info, so the next toggleFollow sees the new flag.
        otherUserInfo?.takeIf { it.user_id == userId || userId == userNum }?.let { show(it.copy(is_attention = false)) }
    }

    /** The user [userId] is followed now: the card says so. */
    fun addUser(userId: Int) {
        // Uses the same match as removeUser; nothing happens before the card has loaded.
        otherUserInfo?.takeIf { it.user_id == userId || userId == userNum }?.let { show(it.copy(is_attention = true)) }
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}
