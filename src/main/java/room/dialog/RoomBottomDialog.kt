/*
 * The menu gets its room from the constructor, or from JSON parsed in onCreate when it was opened
 * with arguments or recreated. The four rows are wired in onViewCreated: three through shared
 * listener classes that take the fragment and a kind number, and the background row locally.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.ClickActionListener
import app.ui.common.InputConfirmClickListener
import app.ui.common.SettingsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.star.cosmo.room.bean.RoomInfoBean
import top.hbsfes.tali.R

/**
 * The room's bottom menu: the music room (ClickActionListener 2, route /module_room/MusicRoomActivity),
 * the room's cover picker (InputConfirmClickListener 2, RoomPickerDialog) and the room's info
 * (SettingsClickListener 3, RoomInfoDialog) and the room's background (RoomBgEditDialog); each
 * closes the menu.
 */
class RoomBottomDialog @JvmOverloads constructor(info: RoomInfoBean? = null) : BottomSheetDialogFragment() {

    /** The room: given, or (opened by the room screen) its JSON in the argument "roomInfo". */
    @JvmField
    var roomInfo: RoomInfoBean? = info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value passed to the constructor wins. The argument is parsed only when none was given,
        // which is also the case after the fragment is recreated through the no-argument
        // constructor that @JvmOverloads provides.
        if (roomInfo == null) {
            // A missing argument leaves roomInfo null, and malformed JSON makes Gson throw
            // JsonSyntaxException.
            roomInfo = arguments?.getString("roomInfo")?.let { Gson().fromJson(it, RoomInfoBean::class.java) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.tv_music).setOnClickListener(ClickActionListener(this, 2))
        view.requireViewById<View>(R.id.tv_room_picker).setOnClickListener(InputConfirmClickListener(this, 2))
        view.requireViewById<View>(R.id.tv_room_info).setOnClickListener(SettingsClickListener(this, 3))
        view.requireViewById<View>(R.id.tv_room_bg).setOnClickListener { showBgEdit() }
    }

    /** The room's background chooser (RoomBgEditDialog) over the room; the menu closes. */
    private fun showBgEdit() {
        // With no room known, the tap does nothing and the menu stays open.
        val info = roomInfo ?: return
        val dialog = RoomBgEditDialog(info)
        dialog.show(parentFragmentManager, dialog.tag)
        // Dismissed after show, so the chooser is already queued on the parent manager when the
        // menu goes.
        dismiss()
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
