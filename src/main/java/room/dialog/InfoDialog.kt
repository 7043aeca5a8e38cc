/*
 * Inflates the buy dialog and shows the price from its arguments. On confirm it asks
 * ApiClient.buyPoints for one copy of the activity's goods, inside the fragment's lifecycle scope.
 * A 200 answer shows a toast, runs the callback and closes the dialog; any other answer shows its
 * message and leaves the dialog open.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * Buys one copy of a wish activity's point goods (arguments "act" and its diamond "price"); once
 * bought, [onBought] runs (the make-a-wish sheet reloads its points).
 */
class InfoDialog(private val onBought: (() -> Unit)? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an arguments bundle, or without the key, act and price read as 0.
        val act = arguments?.getInt("act") ?: 0
        val price = arguments?.getInt("price") ?: 0
        view.requireViewById<TextView>(R.id.tv_price).text = getString(R.string.room_info_buy_price, price)
        val api = ApiClient(requireContext())
        view.requireViewById<View>(R.id.btn_confirm).setOnClickListener {
            lifecycleScope.launch {
                val response = api.buyPoints(act, 1)
                if (response?.code == 200) {
                    ToastHelper.show("购买成功")
                    // The callback runs before the dismiss, while the dialog is still attached.
                    onBought?.invoke()
                    dismissAllowingStateLoss()
                } else {
                    ToastHelper.show(response?.msg)
                }
            }
        }
    }
}
