/*
 * Handles the answer to a check on whether the user must pass real-name certification before
 * paying. Both outcomes hide the activity's loading dialog. A failure also shows a "service error"
 * toast. On success, a certification requirement opens a CommonDialog with the server's message
 * and "go verify"/"cancel" buttons; otherwise an order confirmation dialog opens.
 */
package app.wallet

import androidx.fragment.app.FragmentActivity
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.NeedCertification
import com.star.cosmo.wallet.ui.WalletActivity
import mf.CommonDialog
import toast.ToastHelper
import app.account.ui.ClickDispatcher

class CertificationCallback(activity: WalletActivity) : LiveRequestCallback<NeedCertification>(activity) {

    private val activity = activity

    /**
     * The base failure handling runs before the toast and before the loading dialog is hidden.
     */
    override fun onFailure(e: Throwable) {
        super.onFailure(e)
        ToastHelper.show("服务异常")
        toggleVisibility(activity.loadingDialog, false)
    }

    override fun onSuccessful(data: BaseResponse<NeedCertification>) {
        toggleVisibility(activity.loadingDialog, false)
        // A null payload shows no dialog, so the only visible effect is the hidden loading dialog.
        data.data?.let {
            val needCertification = it.is_need_certification
            if (needCertification) {
                val msg = it.msg
                // This requires the foreground activity to be a FragmentActivity, because the cast
                // throws otherwise.
                val fragmentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as FragmentActivity
                val message = msg
                val confirmText = "去实名"
                val cancelText = "取消"
                val clickListener = CertificationClickListener(fragmentActivity, activity)
                // The activity's dialog field is set before showing, so it refers to the dialog
                // now on screen.
                activity.dialog = CommonDialog.newInstance(message, confirmText, cancelText, clickListener)
                val commonDialog = activity.dialog
                commonDialog.show(fragmentActivity.supportFragmentManager, "dialog")
            } else {
                // With no certification needed, the flow goes straight to order confirmation, and
                // confirming is routed through ClickDispatcher.
                val dialog = OrderConfirmDialog(activity)
                dialog.confirmListener = ClickDispatcher(activity, 6)
                dialog.show()
            }
        }
    }

}
