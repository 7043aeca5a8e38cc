package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentPickerBinding;
import app.gift.RoomConfig;

import com.star.cosmo.room.bean.RoomInfoBean;

import roomviews.RoomEditDialogBinding;

/**
 * Edits the room's cover, name and notice. The cover is a picked image uploaded like PickerFragment's
 * (whose cover binding is bound over the same views); app.noble.ActionClickListener opens the picker
 * for it and app.noble.RoomActionClickListener checks the name and notice and saves them with
 * SaveRoomCoroutine.
 */
public final class RoomEditDialog extends PickerFragment {
    public static final int DEFAULT_VALUE = 0;

    /** This dialog's views; PickerFragment's binding holds the cover of the same layout. */
    public RoomEditDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RoomEditDialogBinding.inflate(inflater, container, false);
        ((PickerFragment) this).binding = FragmentPickerBinding.bind(binding.getRoot());
        // The room's current values to start from.
        RoomInfoBean info = RoomConfig.getInstance().getRoomInfo();
        if (info != null) {
            binding.etTitle.setText(info.getRoom_name());
            binding.etNotice.setText(info.getNotice());
            coverUrl = info.getCover_path() != null ? info.getCover_path() : "";
        }
        return binding.getRoot();
    }
}
