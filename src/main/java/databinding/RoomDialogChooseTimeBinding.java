/*
 * Holds the countdown chooser's views: four option rows and a dismiss button, found by id in the
 * root it is built with. Nothing here sets text or wires clicks; whoever builds the binding does
 * that through these fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/** Binding of room_dialog_choose_time, the seat countdown chooser (room.dialog.ChooseTimeDialog); d is its root. */
public class RoomDialogChooseTimeBinding extends ViewDataBinding {
    public final View d;
    public final TextView option1;
    public final TextView option2;
    public final TextView option3;
    public final TextView option4;
    public final TextView dismissButton;

    public RoomDialogChooseTimeBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so the binding never schedules a rebind of its own.
        super(bindingComponent, root, 0);
        d = root;
        // findViewById searches the root and its descendants. An id the layout lacks leaves the
        // field null, and a view of another class fails the implicit cast here.
        option1 = root.findViewById(R.id.option1);
        option2 = root.findViewById(R.id.option2);
        option3 = root.findViewById(R.id.option3);
        option4 = root.findViewById(R.id.option4);
        dismissButton = root.findViewById(R.id.dismiss_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
