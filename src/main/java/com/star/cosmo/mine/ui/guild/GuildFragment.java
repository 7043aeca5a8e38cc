/*
 * Builds a plain dialog in code, with no layout file: a vertical list holding one padded text row
 * per room type, where each row reports its type to the listener and then dismisses. The rows are
 * made only once, in onCreateDialog, so the types have to be set, through either setter pair,
 * before the dialog is shown.
 */
package com.star.cosmo.mine.ui.guild;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.bean.RoomType;

import java.util.ArrayList;

/**
 * The room types a guild manager may give a member's room, one row each; picking one hands it to the
 * listener and closes the dialog.
 */
public class GuildFragment extends DialogFragment {

    /** Takes the room type picked in the dialog. */
    public interface OnRoomTypeSelectedListener {
        void onRoomTypeSelected(RoomType roomType);
    }

    /**
     * May stay null; a pick then only closes the dialog.
     */
    public OnRoomTypeSelectedListener listener;
    public ArrayList<RoomType> roomTypes = new ArrayList<>();

    public ArrayList<RoomType> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(ArrayList<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

    /** The room types under the name the member search screen sets them by. */
    public ArrayList<RoomType> getData() {
        return roomTypes;
    }

    public void setData(ArrayList<RoomType> data) {
        this.roomTypes = data;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, so 32 px at density 2.0; the fraction is dropped by the cast.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // An empty list gives a dialog with no rows at all.
        for (RoomType type : roomTypes) {
            TextView row = new TextView(requireContext());
            row.setText(type.getName());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRoomTypeSelected(type);
                }
                dismiss();
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        return dialog;
    }
}
