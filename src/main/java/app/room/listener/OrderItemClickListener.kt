/*
 * Handles taps on rows of the order list dialog. The row's order is read by position from the
 * dialog's own adapter. A finished order ends with a toast; any other order gets a CommonDialog
 * confirmation whose listener is bound to that order and dialog.
 */
package app.room.listener

import android.view.View
import app.room.order.OrderListDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.star.cosmo.room.bean.OrderListBean
import mf.CommonDialog
import toast.ToastHelper

/**
 * A tap on an order of the order list: a finished order (status 2) only says so; any other asks
 * "是否完结此派单？" in a confirmation whose choice OrderListDialog.OrderActionListener handles.
 */
class OrderItemClickListener(private val dialog: OrderListDialog) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from dialog.adapter, not from the adapter argument; the cast throws if the row is
        // not an OrderListBean.Order.
        val order = dialog.adapter.data[position] as OrderListBean.Order
        if (order.status == 2) {
            ToastHelper.show("订单已完成")
            return
        }
        val confirm = CommonDialog()
        confirm.message = "是否完结此派单？"
        confirm.positiveText = "确认"
        confirm.negativeText = "取消"
        confirm.type = 1
        confirm.listener = OrderListDialog.OrderActionListener(order, dialog)
        // Kept on the dialog so the confirmation can still be reached after it is shown.
        dialog.commonDialog = confirm
        confirm.show(dialog.parentFragmentManager, confirm.tag)
    }
}
