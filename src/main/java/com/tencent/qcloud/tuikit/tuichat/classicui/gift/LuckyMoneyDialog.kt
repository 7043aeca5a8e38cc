/*
 * When send is tapped, the sheet reads a diamond count from its input. If it is a positive whole
 * number, the sheet dismisses itself and opens VerifyPasswordDialog with the chat and that count;
 * close only dismisses. The static e and f are the two buttons' click bodies.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * Bottom sheet of the chat's lucky money: the diamonds to give the user of the chat, handed on to
 * the wallet password check (VerifyPasswordDialog), which transfers them.
 */
class LuckyMoneyDialog(
    val activityContext: Activity,
    val chatInfo: ChatInfo
) : BottomPopupView(activityContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_lucky_money

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close)?.setOnClickListener { e(this, it) }
        findViewById<View>(R.id.tv_send)?.setOnClickListener { f(this, it) }
    }

    private fun send() {
        // "12" passes. "abc", "1.5" and a number past Int range give null, and "0" or "-3" fail
        // the check below.
        val amount = findViewById<EditText>(R.id.et_amount)?.text.toString().toIntOrNull()
        if (amount == null || amount <= 0) {
            ToastHelper.show("请输入钻石数量")
            return
        }
        // Dismissed first, so the sheet is gone before the password dialog appears.
        dismiss()
        VerifyPasswordDialog(activityContext, chatInfo, amount).show()
    }

    companion object {
        /** The close button. */
        @JvmStatic
        fun e(dialog: LuckyMoneyDialog, view: View?) = dialog.dismiss()

        /** The send button. */
        @JvmStatic
        fun f(dialog: LuckyMoneyDialog, view: View?) = dialog.send()
    }
}
