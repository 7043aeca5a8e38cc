/*
 * Holds the two inputs of the new-order sheet, looked up by id on the root when a subclass
 * constructs the binding; the parent is told there are zero observable fields.
 */
package roomviews;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/**
 * The new-order sheet's binding as its publish button reads it (app.noble.DialogClickListener):
 * the order's content and price. app.room.databinding.RoomDialogNewOrderBinding is the binding of
 * its layout.
 */
public abstract class NewOrderDialogBinding extends ViewDataBinding {
    public final EditText etContent;
    public final EditText etPrice;

    protected NewOrderDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No presence check is made here, so an input missing from the layout leaves its field
        // null.
        etContent = root.findViewById(R.id.et_content);
        etPrice = root.findViewById(R.id.et_price);
    }
}
