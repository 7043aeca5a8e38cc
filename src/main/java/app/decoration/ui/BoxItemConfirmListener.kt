/*
 * Handles the choice made in a box-select dialog for one adapter row. It dismisses the fragment's
 * confirm dialog, reads the row as an item and opens a compose or decompose dialog for it. The
 * amount chosen there starts a merge or break request through the fragment's view model, with a
 * callback built from the fragment and its activity.
 */
package app.decoration.ui

import app.common.launchRequest
import app.dialog.BoxItemDialogFragment
import app.dialog.BoxSelectDialog
import app.dialog.DecomposesDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.star.cosmo.mine.bean.BoxItemBean

class BoxItemConfirmListener(
    private val fragment: BoxFragment,
    private val adapter: BaseQuickAdapter<*,*>,
    private val position: Int
) : BoxSelectDialog.ConfirmListener {
    override fun confirm(s: String) {
        fragment.confirmDialog?.dismiss()
        // The row at position must be a BoxItemBean.Item, or this cast throws.
        val item = adapter.data[position] as BoxItemBean.Item
        if (s == "composes") {
            val composeDialog = BoxItemDialogFragment(item) { nums ->
                val viewModel = fragment.viewModel.value
                val callback = ComposeCallback(fragment,fragment.requireActivity())
                viewModel.launchRequest { ItemMergeLoadCoroutine(viewModel, item.item_id, nums, callback) }
            }
            fragment.dialog = composeDialog
            composeDialog.show(fragment.requireActivity().supportFragmentManager, fragment.dialog?.tag)
        }
        // Any string other than these two opens no dialog, though the confirm dialog has already
        // been dismissed.
        if (s == "decomposes") {
            val decomposesDialog = DecomposesDialog(item) { nums ->
                val viewModel = fragment.viewModel.value
                val callback = DecomposesCallback(fragment,fragment.requireActivity())
                viewModel.launchRequest { ItemBreakLoadCoroutine(viewModel, item.item_id, nums, callback) }
            }
            fragment.pendingDialog = decomposesDialog
            decomposesDialog.show(fragment.requireActivity().supportFragmentManager, fragment.pendingDialog?.tag)
        }
    }
}
