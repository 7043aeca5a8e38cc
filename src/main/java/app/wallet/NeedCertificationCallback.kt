/*
 * Reacts to the answer of a need-certification request made for the wallet activity. In both the
 * failure and success cases it hides the activity's loading dialog, and a failure also shows a
 * toast. On success it either asks the user to go through real-name verification in a dialog or,
 * when none is needed, opens the order confirmation dialog for the activity's selected charge.
 */
package app.wallet

import actions.ActivityAction
import androidx.fragment.app.FragmentActivity
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.NeedCertification
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastHelper
import mf.CommonDialog

class NeedCertificationCallback(private val activity: WalletActivityV2) : LiveRequestCallback<NeedCertification>(activity) {

    override fun onFailure(throwable: Throwable) {
        super.onFailure(throwable)
        ToastHelper.show("服务异常")
        activity.getLoadingDialog().toggleVisibility(false)
    }

    override fun onSuccessful(response: BaseResponse<NeedCertification>) {
        activity.getLoadingDialog().toggleVisibility(false)
        val data1 = response.data
        // A response with null data only hides the loader.
        if (data1 != null) {
            if (data1.is_need_certification) {
                val msg = data1.msg
                // The dialog is shown on whichever activity is on top, which may differ from the
                // wallet activity.
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as FragmentActivity
                val dialog = CommonDialog.Companion.create(msg, "去实名", "取消", RealNameDialogListener(activity, this.activity))
                this.activity.presenter = dialog
                dialog.show(activity.supportFragmentManager, "dialog")
            } else {
                val dialog = OrderConfirmDialog(activity)
                dialog.confirmListener = ActivityAction(activity, 4)
                // A charge must already be selected, or the !! throws here.
                dialog.bindCharge(activity.selectedCharge!!)
                dialog.show()
            }
        }
    }

}
