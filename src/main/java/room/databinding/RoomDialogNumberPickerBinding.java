package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.hbsfes.tali.R;

/** Binding of room_dialog_number_picker: the count between its minus and plus buttons. */
public final class RoomDialogNumberPickerBinding {
    public final View root;
    public final TextView minusView;
    public final TextView countView;
    public final TextView plusView;

    private RoomDialogNumberPickerBinding(View root) {
        this.root = root;
        minusView = root.findViewById(R.id.tv_minus);
        countView = root.findViewById(R.id.tv_count);
        plusView = root.findViewById(R.id.tv_plus);
    }

    public static RoomDialogNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomDialogNumberPickerBinding(inflater.inflate(R.layout.room_dialog_number_picker, parent, attach));
    }
}
