/*
 * Shows a centred popup filled with a sender name and an integer amount. Its close view dismisses
 * the popup through the companion function e.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import top.hbsfes.tali.R

/** The lucky money of a chat message, opened: who gave it and how many diamonds. */
class OpenLuckyMoneyDialog(
    context: Context,
    private val sender: String,
    private val amount: Int
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_open_lucky_money

    /**
     * The lookups use ?. so a layout that lacks one of these ids leaves that view unset instead of
     * failing. The amount prints as plain digits, so 50 gives "50".
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name)?.text = sender
        findViewById<TextView>(R.id.tv_star_coin)?.text = amount.toString()
        findViewById<View>(R.id.iv_close)?.setOnClickListener { e(this, it) }
    }

    companion object {
        /** The close button. */
        @JvmStatic
        fun e(dialog: OpenLuckyMoneyDialog, view: View?) = dialog.dismiss()
    }
}
