/*
 * Data binding with no variables: zero local observable fields, an empty executeBindings and
 * hasPendingBindings always false. As a result it does no binding work and only keeps the root in
 * d.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_desc: a box, its price, the quantity and the diamonds (the dialog looks its views up itself). */
public class MineDialogBoxDescBinding extends ViewDataBinding {
    public final View d;

    public MineDialogBoxDescBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        d = root;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
