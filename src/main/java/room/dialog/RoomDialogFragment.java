package room.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of the voice room, as the shared listeners take it: they only close it
 * (app.common.async.ClickActionListener kind 2; app.mine.settings.EditProfileRunnable once its
 * state is not saved).
 */
public class RoomDialogFragment extends DialogFragment {
}
