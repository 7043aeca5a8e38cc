/*
 * Declares only a constant; all dialog behaviour comes from DialogFragment itself.
 */
package room.dialog;

import androidx.fragment.app.DialogFragment;

/** The room chooser dialog; app.noble.ActionClickListener (kind 3) closes it. */
public final class ChooseRoomDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
}
