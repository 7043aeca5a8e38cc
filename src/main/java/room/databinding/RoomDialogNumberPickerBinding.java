/*
 * Inflates the number picker layout and keeps its minus button and count view; the static inflate
 * is the only way to get an instance.
 */
package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_number_picker: its minus button and the count. */
public final class RoomDialogNumberPickerBinding {
    public final View root;
    public final TextView minusView;
    public final TextView countView;

    private RoomDialogNumberPickerBinding(View root) {
        this.root = root;
        minusView = root.findViewById(R.id.tv_minus);
        countView = root.findViewById(R.id.tv_count);
    }

    public static RoomDialogNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns the parent itself, so root is then the parent
        // and both lookups search all of it.
        return new RoomDialogNumberPickerBinding(inflater.inflate(R.layout.room_dialog_number_picker, parent, attach));
    }
}
