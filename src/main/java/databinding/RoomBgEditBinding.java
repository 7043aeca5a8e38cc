/*
 * Wraps an inflated background-chooser layout: the constructor finds the list and the confirm
 * button in the root it is given. The binding holds no variables, so there is never anything
 * pending to bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_room_bg_edit, the room background chooser (room.dialog.RoomBgEditDialog). */
public class RoomBgEditBinding extends ViewDataBinding {
    public final RecyclerView bgList;
    public final TextView confirmButton;

    public RoomBgEditBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observable fields, so with the empty executeBindings,
        // executePendingBindings has nothing to do.
        super(bindingComponent, root, 0);
        bgList = root.findViewById(R.id.bg_list);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
