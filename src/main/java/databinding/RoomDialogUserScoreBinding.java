/*
 * Finds the name text and the score list once, in the constructor, from the root it is given.
 * There are no bound variables, so pending bindings never arise.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_user_score: the seat user's name and who gave their score. */
public class RoomDialogUserScoreBinding extends ViewDataBinding {
    /** The root view. */
    public final View d;
    public final TextView nameText;
    public final RecyclerView rvList;

    public RoomDialogUserScoreBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields; with none, executeBindings has nothing to
        // do.
        super(bindingComponent, root, 0);
        d = root;
        nameText = root.findViewById(R.id.tv_name);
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
