/*
 * Maps each row's view id to the quantity text it stands for. The popup listens on every mapped
 * row and hands the text of the tapped row to the callback.
 */
package com.star.cosmo.room.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BubbleAttachPopupView
import top.hbsfes.tali.R

/**
 * The gift picker's quantity popup, attached under its number (rank3.RoomClickListener opens it):
 * rows of fixed quantities (1, 3, 6, 10, 66, 99) and a custom one (""); the picked one goes to the
 * callback set last.
 */
class NumSelectAttachPopup(context: Context) : BubbleAttachPopupView(context), View.OnClickListener {

    /** Gets the picked quantity as text ("" for the custom row). */
    interface Callback {
        fun onNumberSelected(num: String)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        // Replaces any earlier callback; null makes taps do nothing.
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.mine_num_select_popup

    override fun onCreate() {
        super.onCreate()
        for (id in ROWS.keys) {
            // Every id in ROWS must exist in the layout, because requireViewById throws otherwise.
            requireViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // A view not in ROWS is ignored. A tap on ll66, for example, sends "66".
        val num = ROWS[v.id] ?: return
        callback?.onNumberSelected(num)
    }

    companion object {
        private val ROWS = mapOf(R.id.ll to "", R.id.ll1 to "1", R.id.ll3 to "3", R.id.ll6 to "6",
            R.id.ll10 to "10", R.id.ll66 to "66", R.id.ll99 to "99")
    }
}
