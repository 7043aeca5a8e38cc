/*
 * Finds the sheet's views by id once in the constructor and keeps them in final fields. With no
 * observable variables, executeBindings does nothing and there is never a pending binding. A
 * missing id leaves its field null.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_dialog_seft, the own-seat action sheet (room.dialog.RoomActionSheet): mic
 * toggle, countdown and recount (with their dividers), leave seat, cancel.
 */
public class RoomDialogSeftBinding extends ViewDataBinding {
    /** The root view. */
    public final View root;
    public final TextView tvMic;
    /** The mic toggle under the name room.dialog.DialogClickListener reads it by. */
    public final TextView p;
    public final TextView tvCountDown;
    public final View vCountDown;
    public final TextView tvRecount;
    public final View vRecount;
    public final TextView tvKick;
    public final TextView tvOption;

    public RoomDialogSeftBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of zero means nothing is observed, so no rebinding is ever
        // scheduled.
        super(bindingComponent, root, 0);
        this.root = root;
        tvMic = root.findViewById(R.id.tv_mic);
        // p is the same TextView object as tvMic, not a copy, so a change made through either name
        // shows on the other.
        p = tvMic;
        tvCountDown = root.findViewById(R.id.tv_count_down);
        vCountDown = root.findViewById(R.id.v_count_down);
        tvRecount = root.findViewById(R.id.tv_recount);
        vRecount = root.findViewById(R.id.v_recount);
        tvKick = root.findViewById(R.id.tv_kick);
        tvOption = root.findViewById(R.id.tv_option);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
