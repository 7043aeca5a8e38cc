package room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import roomviews.RoomTypeDialogBinding;

/**
 * The room's type option: confirming it (app.noble.RoomActionClickListener, kind 5) tells the
 * callback, marks the option selected and closes the dialog. Not the guild's room type list
 * (com.star.cosmo.mine.ui.guild.RoomTypeDialog), which hands a picked RoomType to its listener.
 */
public final class RoomTypeDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /** Told when the option is confirmed. */
    public interface Callback {
        void onConfirm();
    }

    public Callback callback;

    public RoomTypeDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RoomTypeDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
