/*
 * Makes the user an admin, opens the order list straight over the room fragment instead of through
 * a room-screen button, and drives the list with taps. shown polls the fragment's children for a
 * created and added dialog of a given type. firstRow lays out the list's window so the
 * RecyclerView binds its first row before the row is tapped. Publishing writes to the backend
 * room's orders and reloads the list. Tapping a row asks for confirmation: confirm sets the
 * order's status to 2, and cancel leaves it at 1.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import org.junit.Test;

import app.room.order.NewOrderDialog;
import app.room.order.OrderListDialog;
import mf.CommonDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The room's order list (app.room.order.OrderListDialog) over the room screen, signed in as an admin
 * of the room: a new order published from its sheet (NewOrderDialog), an order finished after its
 * confirmation, and "cancel" on the confirmation closing only the confirmation.
 */
public class RoomOrderTest extends RoomTestBase {

    private OrderListDialog orders(RoomBaseFragment2 fragment) {
        // The list is built with the room info the fragment's view model holds, so the room must
        // have loaded before this is called.
        OrderListDialog list = new OrderListDialog(fragment.getViewModel().roomInfo.getValue());
        list.show(fragment.getChildFragmentManager(), "orders");
        waitFor(() -> list.getView() != null);
        return list;
    }

    private static <T extends DialogFragment> T shown(Fragment host, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                // Needs a view and to be added, so a dialog that is being dismissed or not yet
                // created is not returned; the last match wins.
                if (type.isInstance(f) && f.getView() != null && f.isAdded()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The list's first row, after laying out the sheet. */
    private static View firstRow(OrderListDialog list) {
        View root = list.requireDialog().getWindow().getDecorView();
        // The decor view is measured 1080 wide and at most 1920 high, then laid out, so the list's
        // rows get bound and getChildAt(0) is the first row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return ((RecyclerView) list.requireView().findViewById(R.id.rv_list)).getChildAt(0);
    }

    @Test
    public void anAdminPublishesAnOrderAndFinishesIt() {
        room.admins.add(me.id);
        RoomBaseFragment2 fragment = openRoom(room.id);
        OrderListDialog list = orders(fragment);
        list.requireView().findViewById(R.id.tv_new_order).performClick();
        NewOrderDialog sheet = shown(fragment, NewOrderDialog.class);
        ((EditText) sheet.requireView().findViewById(R.id.et_content)).setText("陪玩一局");
        ((EditText) sheet.requireView().findViewById(R.id.et_price)).setText("30");
        sheet.requireView().findViewById(R.id.tv_publish).performClick();
        // published: the sheet closes and the list loads again with the new order
        waitFor(() -> room.orders.size() == 1 && !sheet.isAdded() && list.adapter.getData().size() == 1);
        // The price is kept as the text that was typed, "30".
        assertEquals("陪玩一局", room.orders.get(0).content);
        assertEquals("30", room.orders.get(0).price);
        firstRow(list).performClick();
        CommonDialog confirm = shown(fragment, CommonDialog.class);
        assertEquals("是否完结此派单？", ((TextView) confirm.requireView().findViewById(R.id.content)).getText().toString());
        confirm.requireView().findViewById(R.id.confirm).performClick();
        waitFor(() -> room.orders.get(0).status == 2 && list.adapter.getData().size() == 1
                && list.adapter.getData().get(0).getStatus() == 2);
        assertEquals("已完成", ((TextView) firstRow(list).findViewById(R.id.tv_status)).getText().toString());
        list.dismiss();
    }

    @Test
    public void cancelOnTheConfirmationClosesOnlyTheConfirmation() {
        // The order is seeded straight into the backend room, owned by the room's owner, with its
        // status left as constructed.
        State.Order order = new State.Order();
        order.id = backend.state().nextId();
        order.roomId = room.id;
        order.userId = room.ownerId;
        order.content = "唱歌一首";
        order.price = "10";
        room.orders.add(order);
        room.admins.add(me.id);
        RoomBaseFragment2 fragment = openRoom(room.id);
        OrderListDialog list = orders(fragment);
        waitFor(() -> list.adapter.getData().size() == 1);
        firstRow(list).performClick();
        CommonDialog confirm = shown(fragment, CommonDialog.class);
        confirm.requireView().findViewById(R.id.cancel).performClick();
        waitFor(() -> !confirm.isAdded());
        assertTrue(list.isAdded() && list.requireDialog().isShowing());
        // Cancel leaves the status at 1; confirm, in the other test, takes it to 2.
        assertEquals(1, order.status);
        list.dismiss();
    }
}
