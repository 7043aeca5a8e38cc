/*
 * Shows a bottom sheet built in code: a title, a frame that holds the cover picker as a child
 * fragment, and a save button. On first creation onViewCreated adds the picker to the frame,
 * seeded with the room's current cover. save() later reads the picker's coverUrl back through the
 * picker property and sends it with the room id to the room settings call. The placing and the
 * finding of the picker meet only in the frame's id, CONTAINER_ID.
 */
package app.picker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import room.api.updateRoomSetting
import room.dialog.ApiClient
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The room's cover, from the room's bottom menu: the cover picker (PickerFragment: pick one image,
 * upload it) and 保存, which sets the uploaded picture as the room's cover (cover_path).
 */
class RoomPickerDialog(val roomInfo: RoomInfoBean) : BottomSheetDialogFragment() {

    /** The cover picker shown in the sheet. */
    val picker: PickerFragment
        get() = childFragmentManager.findFragmentById(CONTAINER_ID) as PickerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = LinearLayout(requireContext())
        sheet.orientation = LinearLayout.VERTICAL
        val title = TextView(requireContext())
        title.text = "房间封面"
        title.gravity = Gravity.CENTER
        title.setPadding(48, 36, 48, 36)
        sheet.addView(title)
        // The frame takes CONTAINER_ID, so the child fragment manager can add the picker into it
        // and findFragmentById can find it there again.
        val frame = FrameLayout(requireContext())
        frame.id = CONTAINER_ID
        sheet.addView(frame)
        val save = TextView(requireContext())
        save.text = "保存"
        save.gravity = Gravity.CENTER
        save.setPadding(48, 36, 48, 36)
        save.setOnClickListener { save() }
        sheet.addView(save)
        return sheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager restores the picker itself, so adding
        // another here would put a second picker in the frame.
        if (savedInstanceState == null) {
            val fragment = PickerFragment()
            // A null cover_path starts the picker with an empty string.
            fragment.coverUrl = roomInfo.cover_path ?: ""
            // commitNow adds the picker at once, so the picker getter resolves as soon as the view
            // exists.
            childFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        }
    }

    /** Sends the picked cover; the sheet closes when the server takes it, else its message shows. */
    private fun save() {
        val client = ApiClient(requireContext())
        val params = JSONObject().put("room_id", roomInfo.room_id).put("cover_path", picker.coverUrl)
        lifecycleScope.launch {
            val response = executeRequest { client.roomApi?.updateRoomSetting(ApiClient.toRequestBody(params)) }
            // Only code 200 counts as saved; a null response also lands in the else branch.
            if (response?.code == 200) {
                ToastHelper.show("保存成功")
                dismissAllowingStateLoss()
            } else {
                ToastHelper.show(response?.msg)
            }
        }
    }

    private companion object {
        val CONTAINER_ID = R.id.room_picker_container
    }
}
