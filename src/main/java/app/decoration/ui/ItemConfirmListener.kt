/*
 * On confirmation, buys the goods at the given position of the fragment's item list. It shows the
 * loading dialog, then launches a buy request with a PurchaseCallback for the result.
 */
package app.decoration.ui

import app.common.launchRequest
import app.widget.ConfirmDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import com.star.cosmo.mine.ui.decoration.DecorationViewModel

class ItemConfirmListener(
    private val fragment: GoodsListFragment,
    private val position: Int
) : ConfirmDialog.ConfirmListener {
    override fun confirm() {
        // The host activity must be a DecorationActivity, or this cast throws.
        val activity = fragment.requireActivity() as DecorationActivity
        val item = fragment.items[position]
        activity.getLoadingDialog().toggleVisibility(true)
        val viewModel = activity.viewModel.value as DecorationViewModel
        val callback = PurchaseCallback(activity)
        viewModel.launchRequest { BuyGoodsCoroutine(viewModel, item.id, callback) }
    }
}
