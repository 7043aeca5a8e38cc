package app.room.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_dialog_new_order: the order's content and price, the publish button
 * (dialogClickView), the input area that brings up the keyboard (clickHandlerView) and close
 * (actionClickView).
 */
public class RoomDialogNewOrderBinding extends ViewDataBinding {
    /** The root view. */
    public final View d;
    public final View dialogClickView;
    public final View clickHandlerView;
    public final View actionClickView;
    public final EditText etContent;
    public final EditText etPrice;
    /** The field the keyboard comes up for when the input area is tapped (app.common.async.ClickHandler). */
    public final EditText inputView;

    public RoomDialogNewOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        d = root;
        dialogClickView = root.findViewById(R.id.tv_publish);
        clickHandlerView = root.findViewById(R.id.input_area);
        actionClickView = root.findViewById(R.id.iv_close);
        etContent = root.findViewById(R.id.et_content);
        etPrice = root.findViewById(R.id.et_price);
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
