/*
 * Exposes the kick-out duration choices as fields, each found once by id in the constructor, so
 * the dialog can attach a click to each duration. It binds no data, so executeBindings has nothing
 * to do and no binding is ever pending.
 */
package room.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/** Binding of room_dialog_kickout_time: the kick-out durations. */
public class RoomDialogKickoutTimeBinding extends ViewDataBinding {
    public final TextView time10;
    public final TextView time30;
    public final TextView time60;
    public final TextView time3_600;
    public final TextView hour5;
    public final TextView hour12;
    public final TextView hour24;
    public final TextView continuedTime;

    public RoomDialogKickoutTimeBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, hence the 0. Each field is null when the layout
        // lacks its id.
        super(bindingComponent, root, 0);
        time10 = root.findViewById(R.id.time10);
        time30 = root.findViewById(R.id.time30);
        time60 = root.findViewById(R.id.time60);
        time3_600 = root.findViewById(R.id.time3_600);
        hour5 = root.findViewById(R.id.hour5);
        hour12 = root.findViewById(R.id.hour12);
        hour24 = root.findViewById(R.id.hour24);
        continuedTime = root.findViewById(R.id.continued_time);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
