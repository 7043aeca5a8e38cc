/*
 * Bottom sheet that lists a room's orders in pages and lets the user act on one after confirming.
 * reload clears the adapter's data, sets page back to 1 and launches a coroutine in the fragment's
 * lifecycle scope to fetch the room's orders. LoadMoreListener raises page and launches the same
 * kind of job for the next page. Confirming in the CommonDialog launches a job for the chosen
 * order, whose callback dismisses that confirmation and calls reload, so the list restarts from
 * page 1.
 */
package app.room.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingInflater;
import mf.CommonDialog;
import app.decoration.ui.TabActionClickListener;
import app.image.GlideImageLoader;
import app.room.databinding.RoomDialogOrderListBinding;
import app.room.listener.OrderItemClickListener;
import app.room.seat.OrderListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.OrderListBean;
import com.star.cosmo.room.bean.RoomInfoBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import room.dialog.ApiClient;

import top.hbsfes.tali.R;

import kotlin.Unit;

public final class OrderListDialog extends BottomSheetDialogFragment {
    public RoomDialogOrderListBinding binding;
    public ApiClient helper;
    public CommonDialog commonDialog;
    /**
     * Starts at 1; reload resets it and LoadMoreListener increments it, each before launching a
     * load.
     */
    public int page;
    public final RoomInfoBean room;
    /**
     * Created with the fragment, so its data list outlives a recreated view; reload empties it
     * before fetching.
     */
    public final OrderListAdapter adapter = new OrderListAdapter(new ArrayList());
    public static final int defaultStyle = 0;

    public OrderListDialog(RoomInfoBean room) {
        this.room = room;
        this.page = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        this.helper = new ApiClient(contextRequireContext);
        setStyle(defaultStyle, R.style.room_transparent_AppBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RoomDialogOrderListBinding newBinding = (RoomDialogOrderListBinding) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.room_dialog_order_list, viewGroup, "inflate(inflater, R.layo…r_list, container, false)");
        this.binding = newBinding;
        return newBinding.d;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RoomDialogOrderListBinding roomDialogOrderListBinding = this.binding;
        if (roomDialogOrderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The steps run in order: adapter attached, item clicks wired, first load started, then
        // load-more enabled. That way the first load begins before any load-more can fire.
        roomDialogOrderListBinding.tabActionView.setOnClickListener(new TabActionClickListener(this, 2));
        RoomDialogOrderListBinding roomDialogOrderListBinding2 = this.binding;
        if (roomDialogOrderListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = roomDialogOrderListBinding2.recyclerView;
        OrderListAdapter orderListAdapter = this.adapter;
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new OrderItemClickListener(this));
        reload();
        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this, 0));
    }

    public final void reload() {
        this.adapter.getData().clear();
        this.page = 1;
        int room_id = this.room.getRoom_id();
        // Jobs in the lifecycle scope are cancelled when the fragment is destroyed, so a load
        // still running at that point does not finish.
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoadOrdersLambda(this, room_id, null), 3);
    }

    /** Reloads the order list when invoked. */
    public static final class RefreshCallback extends Lambda implements Function0 {
        public final OrderListDialog dialog;

        public RefreshCallback(OrderListDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke() {
            dialog.reload();
            return Unit.INSTANCE;
        }
    }

    /**
     * Answers the confirmation dialog for one order; commonDialog must be set before either button
     * can reach this listener.
     */
    public static final class OrderActionListener implements CommonDialog.ClickListener {
        public final OrderListBean.Order order;
        public final OrderListDialog dialog;

        public OrderActionListener(OrderListBean.Order order, OrderListDialog dialog) {
            this.order = order;
            this.dialog = dialog;
        }

        @Override
        public final void negativeClick() {
            // Cancel closes only the confirmation; the order list stays open.
            dialog.commonDialog.dismiss();
        }

        @Override
        public final void positiveClick() {
            // The job gets the order id and a DismissAndReload callback, which it can call to
            // close the confirmation and restart the list from page 1.
            String order_id = order.getOrder_id();
            OrderListDialog listDialog = dialog;
            DismissAndReload callback = new DismissAndReload(listDialog);
            GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(listDialog), null, 0, new OrderActionLambda(listDialog, order_id, callback, null), 3);
        }

        /** Dismisses the confirmation dialog and reloads the order list. */
        public static final class DismissAndReload extends Lambda implements Function0 {
            public final OrderListDialog dialog;

            public DismissAndReload(OrderListDialog dialog) {
                // super(0) declares a Kotlin function that takes no arguments.
                super(0);
                this.dialog = dialog;
            }

            @Override
            public final Object invoke() {
                OrderListDialog listDialog = dialog;
                // Throws UninitializedPropertyAccessException if commonDialog was never set.
                DialogFragment commonDialog = listDialog.commonDialog;
                if (commonDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
                    throw null;
                }
                // The confirmation closes first; reload then clears the data and fetches page 1.
                commonDialog.dismiss();
                listDialog.reload();
                return Unit.INSTANCE;
            }
        }
    }
}
