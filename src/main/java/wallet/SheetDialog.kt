/*
 * A bottom sheet built in code that shows the picked option and a pay button. A tap on pay goes
 * through QuantityClickListener in mode 4 to WalletViewModel.submit. ResultCallback then receives
 * the order string, runs Alipay's PayTask.payV2 off the main thread, toasts the outcome and closes
 * the sheet. The view model is the host activity's and sits behind a public Lazy field.
 */
package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.QuantityClickListener
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The pay sheet of a picked charge option ([selectedItem]): its pay button (QuantityClickListener's
 * wallet branch) makes the Alipay order of the option (WalletViewModel.submit), ResultCallback pays
 * it and says whether it was paid.
 */
class SheetDialog(@JvmField val selectedItem: ChargeList.Charge?) : BottomSheetDialogFragment() {

    /**
     * Lazy because requireActivity throws before the sheet is attached, so it must first be read
     * after attach.
     */
    @JvmField
    val viewModelLazy: Lazy<WalletViewModel> = lazy { ViewModelProvider(requireActivity())[WalletViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val item = TextView(requireContext())
        item.id = R.id.tv_sheet_charge
        // With a null option the format arguments fall back to 0 and 0f.
        item.text = getString(R.string.wallet_charge_item, selectedItem?.diamond_num ?: 0, selectedItem?.currency_num ?: 0f)
        item.setPadding(32, 32, 32, 32)
        root.addView(item)
        val pay = TextView(requireContext())
        pay.id = R.id.tv_sheet_pay
        pay.setText(R.string.wallet_charge_pay)
        pay.setPadding(32, 32, 32, 32)
        pay.setOnClickListener(QuantityClickListener(this, 4))
        root.addView(pay)
        return root
    }

    /** The order of the option: paid through Alipay ("9000" is a finished payment), then the sheet closes. */
    class ResultCallback(private val dialog: SheetDialog) : LiveRequestCallback<String>(dialog) {
        override fun onSuccessful(response: BaseResponse<String>) {
            val order = response.data
            // A non-200 code or an empty order stops here, with the server's message or a generic
            // failure text when that is empty.
            if (response.code != 200 || order.isNullOrEmpty()) {
                ToastHelper.show(if (response.msg.isNullOrEmpty()) "充值失败" else response.msg)
                return
            }
            // A sheet no longer attached to an activity drops the order without paying.
            val activity = dialog.activity ?: return
            dialog.lifecycleScope.launch {
                // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher; true
                // asks the SDK to show its loading indicator.
                val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(order, true) }
                ToastHelper.show(if (result["resultStatus"] == "9000") "充值成功" else "支付失败")
                // lifecycleScope is cancelled when the sheet is destroyed; the isAdded check
                // covers a sheet that is detached but not destroyed, and dismissAllowingStateLoss
                // avoids the exception a plain dismiss throws after state is saved.
                if (dialog.isAdded) {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
