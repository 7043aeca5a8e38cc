/*
 * Inflates room_dialog_voice_room_config and wires its two rows. The clear-password row runs
 * ClearPasswordCoroutine for this dialog in the fragment's lifecycle scope, and the cancel row
 * dismisses the sheet. The API client is made in onCreate, so it is already set when the view is
 * built.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * 房间密码设置: the host's room-lock sheet; clearing the password opens the room to everyone.
 */
class VoiceRoomConfigDialog(val roomInfo: RoomInfoBean?) : BottomSheetDialogFragment() {

    var api: ApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog window is created, so that the bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        api = ApiClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_voice_room_config, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.tv_clear_password).setOnClickListener {
            // Each tap launches a new coroutine, so quick repeated taps run it more than once.
            lifecycleScope.launch { ClearPasswordCoroutine(this@VoiceRoomConfigDialog)() }
        }
        view.requireViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
