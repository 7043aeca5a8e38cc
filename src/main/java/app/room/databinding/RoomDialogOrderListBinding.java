/*
 * This minimal ViewDataBinding over room_dialog_order_list finds the new-order button and the list
 * once by id. It binds no variables, so executeBindings is empty and hasPendingBindings always
 * returns false.
 */
package app.room.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_order_list: the room's orders and the button that publishes a new one. */
public class RoomDialogOrderListBinding extends ViewDataBinding {
    /** The root view. */
    public final View d;
    public final View tabActionView;
    public final RecyclerView recyclerView;

    public RoomDialogOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 0 is the number of observed local fields; none are tracked.
        super(bindingComponent, root, 0);
        d = root;
        tabActionView = root.findViewById(R.id.tv_new_order);
        recyclerView = root.findViewById(R.id.rv_list);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
