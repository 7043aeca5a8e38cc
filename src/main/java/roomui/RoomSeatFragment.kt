/*
 * Inflates room_fragment_seat_actions and hands the clear row's tap to SettingsClickListener with
 * this fragment. In onCreate it starts watching its child fragment manager for attachments.
 */
package roomui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mine.settings.SettingsClickListener
import mf.CommonDialog
import room.dialog.RefreshListener
import top.hbsfes.tali.R

/**
 * The room's seat page with its "clear all seat counts" action (SettingsClickListener kind 2, the
 * room screen hosts it under the seats): the
 * confirm dialog it shows is [clearCountDialog]; once it is attached it is also the dialog the
 * confirmation closes (RefreshListener.dialog).
 */
open class RoomSeatFragment : RefreshListener() {

    @JvmField
    var clearCountDialog: CommonDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.room_fragment_seat_actions, container, false)
        view.requireViewById<TextView>(R.id.tv_clear_all_score).setOnClickListener(SettingsClickListener(this, 2))
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any child dialog can be shown, so the first attachment is
        // not missed.
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            if (child === clearCountDialog) {
                dialog = clearCountDialog
            }
        }
    }
}
