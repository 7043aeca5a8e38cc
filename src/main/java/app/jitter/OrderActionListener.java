/*
 * Handles two kinds of callback through one held object: clicks on rows of an order list, and
 * permission results. On a click, the order at the clicked position is read from the owning
 * dialog's adapter. Finished orders only show a toast; any other order gets a confirmation dialog,
 * which is stored on the owner and shown through its parent fragment manager. On a permission
 * result, the three arguments are logged. A denial shows an error toast, and a grant calls the
 * owner function with "success".
 */
package app.jitter;

import adapter.BaseItemAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.star.cosmo.room.bean.OrderListBean;

import kotlin.jvm.functions.Function1;
import listener.OnItemClickListener;
import app.room.order.OrderListDialog;
import permission.PermissionResultListener;
import toast.ToastHelper;
import mf.CommonDialog;

import java.util.List;

public final class OrderActionListener implements com.google.android.exoplayer2.source.rtsp.b_2.a_2, OnItemClickListener, PermissionResultListener {
    /**
     * owner is cast per callback: OrderListDialog for item clicks and Function1 for permission
     * results. Any other type throws ClassCastException.
     */
    public final Object owner;

    public OrderActionListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseItemAdapter innerAdapter, View view, int index) {
        OrderListDialog orderListDialog = (OrderListDialog) owner;
        int defaultStyle = OrderListDialog.defaultStyle;
        Intrinsics.checkNotNullParameter(orderListDialog, "this$0");
        Intrinsics.checkNotNullParameter(innerAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The index must be a valid position in the adapter's current data, or the list lookup
        // throws.
        OrderListBean.Order order = (OrderListBean.Order) orderListDialog.adapter.getData().get(index);
        // Status 2 counts as finished, so no cancel confirmation is offered for it.
        if (order.getStatus() == 2) {
            ToastHelper.show("订单已完成");
        } else {
            // 创建并弹出确认弹窗
            OrderListDialog.CancelOrderConfirm block =
                    new OrderListDialog.CancelOrderConfirm(order, orderListDialog);
            Integer num = 1;
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.message = "是否完结此派单？";
            commonDialog.positiveText = "确认";
            commonDialog.negativeText = "取消";
            commonDialog.type = num;
            commonDialog.listener = block;
            // The dialog is stored on the owner first, so the read just below sees this same
            // instance.
            orderListDialog.commonDialog = commonDialog;

            FragmentManager parentFragmentManager = orderListDialog.getParentFragmentManager();
            Fragment dialog = orderListDialog.commonDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
                throw null;
            }
            // The tag passed is the dialog's own tag, which is null for a Fragment that has never
            // been shown.
            commonDialog.show(parentFragmentManager, dialog.getTag());
        }
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        Function1 callback = (Function1) owner;
        com.blankj.utilcode.util.LogUtils.e(granted, grantedList, deniedList);
        if (!granted) {
            ToastHelper.showError("请授予麦克风权限");
        } else {
            // The callback is null only when owner is null, because a null owner casts without
            // error.
            if (callback != null) {
                callback.invoke("success");
            }
        }
    }
}
