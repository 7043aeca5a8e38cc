/*
 * Shows dialog_chat_gift as a bottom sheet and wires only its close button, through the static e,
 * to dismiss it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import top.hbsfes.tali.R

/**
 * The chat's gift sheet. Only its close button is named by the code (app.mine.settings.MineClickListener's
 * last branch, the sheet's static click body `e`), as for the other sheets of this package.
 */
class GiftDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_chat_gift

    override fun onCreate() {
        super.onCreate()
        // With ?., a layout lacking iv_close simply leaves no button wired.
        findViewById<View>(R.id.iv_close)?.setOnClickListener { e(this, it) }
    }

    companion object {
        /** The close button. */
        @JvmStatic
        fun e(dialog: GiftDialog, view: View?) = dialog.dismiss()
    }
}
