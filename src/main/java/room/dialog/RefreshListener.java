/*
 * An abstract holder of one public field, so listeners outside the fragment can reach and dismiss
 * the confirm dialog; it is null until assigned.
 */
package room.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A room screen that asks before it resets something (ExitConfirmListener): the confirm dialog it
 * shows is kept in {@link #dialog} so the confirmation can close it.
 */
public abstract class RefreshListener extends Fragment {
    public DialogFragment dialog;
}
