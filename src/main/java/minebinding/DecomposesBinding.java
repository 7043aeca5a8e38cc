/*
 * Holds the views of the decompose-result dialog, looked up once by id in the constructor: the
 * root, the confirm button and the list of gifts. It binds no variables, so nothing is ever
 * pending.
 */
package minebinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import top.hbsfes.tali.R;

/** Data binding of mine_dialog_box_decomposes_success: the gifts a decompose gave. */
public class DecomposesBinding extends ViewDataBinding {
    public final View d;
    public final TextView btnConfirm;
    public final RecyclerView recyclerView;

    public DecomposesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the local field count: there are no observable fields to track.
        super(bindingComponent, root, 0);
        d = root;
        btnConfirm = root.findViewById(R.id.btn_confirm);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
