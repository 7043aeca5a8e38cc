/*
 * Inflates room_view_bottom_bar into itself, exposes the bar and its panel as fields, and puts one
 * click listener each on the panel, the action button and the mic button. The listeners receive
 * this view, and the host reacts through callback. RecordCallback turns a permission result string
 * into either a call to onAction or a toast.
 */
package com.star.cosmo.room.view.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.room.rank3.RoomActionClickListener
import app.room.rank3.RoomClickListener
import app.room.rank3.RoomPanelClickListener
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * A room's bottom bar: the bar ([container]) with its mic and action buttons, over a panel
 * ([contentView]) shown above it. A tap on the bar or the panel tells the [callback] whether it is
 * shown (the bar's own tap, rank2.RoomViewClickListener's default branch, waits on that
 * dispatcher's missing dialogs); the action button runs its action; the mic button asks for RECORD_AUDIO first and runs the
 * action once it is granted (RecordCallback).
 */
class BottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** What the bar's host does with it. */
    interface Callback {
        fun onVisibilityChanged(visible: Boolean)
        fun onAction()
    }

    @JvmField
    var callback: Callback? = null

    @JvmField
    val container: View

    @JvmField
    val contentView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.room_view_bottom_bar, this, true)
        // requireViewById throws if an id is missing from the layout, so the view fails during
        // construction rather than on the first tap.
        container = requireViewById(R.id.bottom_bar_container)
        contentView = requireViewById(R.id.bottom_bar_content)
        contentView.setOnClickListener(RoomPanelClickListener(this, 3))
        requireViewById<View>(R.id.iv_bottom_action).setOnClickListener(RoomClickListener(this, 4))
        requireViewById<View>(R.id.iv_bottom_mic).setOnClickListener(RoomActionClickListener(this, 4))
    }

    /** The microphone request's result: "success" runs the bar's action, anything else is refused. */
    class RecordCallback(private val view: BottomBarView) : (String) -> Unit {
        override fun invoke(result: String) {
            // Only the exact string "success" counts; an empty or any other result shows the
            // toast. With no callback set, success does nothing.
            if (result == "success") {
                view.callback?.onAction()
            } else {
                ToastHelper.show("请授予麦克风权限")
            }
        }
    }

    companion object {
        @JvmField
        var flag = 0

        const val REQUEST_CODE = 0
    }
}
