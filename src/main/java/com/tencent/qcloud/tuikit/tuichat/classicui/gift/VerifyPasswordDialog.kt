/*
 * Shows a bottom sheet, capped at 85% of screen height, where the user confirms sending the given
 * amount to the chat's id by typing a password. When the separated input is filled, the text goes
 * with the id and amount through ChatCommonRepository in the popup's lifecycleScope, under a
 * loading popup. A 200 code shows a success toast and closes the sheet; any other code shows the
 * server message and a retry dialog. onCreate binds the views and builds the repository, so it
 * must run before any input arrives.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.kenny.separatededittext.SeparatedEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import top.hbsfes.tali.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.ArouterRouter
import mf.CommonDialog
import toast.ToastHelper
import com.blankj.utilcode.util.ScreenUtils

class VerifyPasswordDialog(
    val activityContext:Activity,
    val chatInfo: ChatInfo,
    val amount:Int
) : BottomPopupView(activityContext){
    private var mPwInputView:SeparatedEditText?=null
    var commonDialog:CommonDialog?=null
    private var mChatCommonRepository: ChatCommonRepository?=null
    private var mIvClose:ImageView?=null
    private var mTvStarCoin:TextView?=null
    override fun getMaxHeight(): Int {
        // For a 2000-pixel screen this gives 1700; the float product is truncated by toInt.
        return (ScreenUtils.getScreenHeight()*0.85f).toInt()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_verify_pw
    }
    override fun onCreate() {
        super.onCreate()
        mPwInputView=findViewById(R.id.pw_input_view)
        mIvClose=findViewById(R.id.iv_close)
        mTvStarCoin=findViewById(R.id.tv_star_coin)
        mChatCommonRepository= ChatCommonRepository(activityContext)
        initView()
    }
    private fun initView(){
        mIvClose?.setOnClickListener {
            dismiss()
        }
        mTvStarCoin?.text=amount.toString()
        mPwInputView?.setTextChangedListener(object :SeparatedEditText.TextChangedListener{
            // Fires when every box of the separated input holds a character, which starts one
            // transfer attempt.
            override fun textCompleted(content: CharSequence?) {
                transferDiamonds(content.toString())
            }
            override fun textChanged(content: CharSequence?) = Unit
        })
    }
    private fun transferDiamonds(pw:String){
        // The loading popup is dismissed on both the normal and the exception path.
        val loadingPopup = XPopup.Builder(activityContext).asLoading().show()
        lifecycleScope.launch {
            try {
                // chatInfo.id must parse as an Int, or toInt throws and the catch block toasts the
                // exception message. A null repository gives a null response, which takes the
                // failure branch.
                val response = mChatCommonRepository?.transferDiamonds(chatInfo.id.toInt(),amount,pw)
                if (response?.code==200){
                    ToastHelper.show("赠送成功")
                }else{
                    ToastHelper.show(response?.msg)
                    // Every non-200 response, whatever its cause, opens the same wrong-password
                    // dialog.
                    showPwErrorDialog()

                }
                withContext(Dispatchers.Main){
                    loadingPopup.dismiss()
                    // The 500 ms delay lets the toast appear before the sheet closes; on failure
                    // the sheet stays open so the password can be entered again.
                    if (response?.code==200){
                        Handler().postDelayed({
                            dismiss()
                        },500)
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                loadingPopup.dismiss()
                ToastHelper.show(e.message)
            }
        }
    }
    private fun showPwErrorDialog() {
        commonDialog = CommonDialog.newInstance(
            "密码错误，请重试",
            "重试",
            "忘记密码",
            object :
                CommonDialog.CommonDialogListener {

                override fun positiveClick() {
                    commonDialog?.dismiss()
                    // Emptying the input lets textCompleted fire again on the next full entry, so
                    // a retry starts a new transfer.
                    mPwInputView?.setText("")
                    // Bring the keyboard back so the password can be entered again
                    Handler().postDelayed({
                        toggleKeyboard(this@VerifyPasswordDialog)
                    },500)
                }

                override fun negativeClick() {
                    // Opens the wallet password screen; the error dialog is not dismissed by this
                    // branch.
                    ArouterRouter.build("/module_mine/SetWalletPasswordActivity").navigation(activityContext)
                }

            }
        )
        // The cast needs the host activity to be a FragmentActivity, or it throws
        // ClassCastException.
        commonDialog?.show((activityContext as FragmentActivity).supportFragmentManager, commonDialog?.tag)
    }
    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }
    companion object {
        /** The close button's tap: closes the sheet. */
        @JvmStatic
        fun e(dialog: VerifyPasswordDialog, view: android.view.View) {
            dialog.dismiss()
        }
    }

    private fun toggleKeyboard(dialog: VerifyPasswordDialog) {
        val imm: InputMethodManager = dialog.activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard when it is hidden and hides it when shown, so the
        // keyboard reappears only if it was hidden at this point.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
