/*
 * Finds the close view, the confirm view and the RecyclerView by id once, keeping the root in d.
 * With no observed fields, executeBindings is empty and hasPendingBindings is always false. The
 * list's adapter and both clicks are left to the code that owns the binding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

/** Binding of room_select_wish_gift_dialog: the wish-gift picker (app.quavimex.WishGiftDialog). */
public class RoomSelectWishGiftDialogBinding extends ViewDataBinding {
    /** The root view. */
    public final View d;
    public final View closeView;
    public final View confirmView;
    public final RecyclerView rvList;

    public RoomSelectWishGiftDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        d = root;
        closeView = root.findViewById(R.id.closeView);
        confirmView = root.findViewById(R.id.confirmView);
        rvList = root.findViewById(R.id.rv_list);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
