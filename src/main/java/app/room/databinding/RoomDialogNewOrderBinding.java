/*
 * This data binding subclass adds named views from room_dialog_new_order, each looked up once by
 * id, plus inputView as an alias of the inherited etContent. It binds no variables, so
 * executeBindings does nothing and hasPendingBindings always returns false.
 */
package app.room.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import roomviews.NewOrderDialogBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_dialog_new_order: the order's content and price, the publish button
 * (dialogClickView), the input area that brings up the keyboard on the content (clickHandlerView,
 * inputView) and close (actionClickView).
 */
public class RoomDialogNewOrderBinding extends NewOrderDialogBinding {
    /** The root view. */
    public final View d;
    public final View dialogClickView;
    public final View clickHandlerView;
    public final View actionClickView;
    public final EditText inputView;

    public RoomDialogNewOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        d = root;
        dialogClickView = root.findViewById(R.id.tv_publish);
        clickHandlerView = root.findViewById(R.id.input_area);
        actionClickView = root.findViewById(R.id.iv_close);
        // This is an alias rather than a lookup: it takes the superclass's etContent as it stands
        // after super() has returned.
        inputView = etContent;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
