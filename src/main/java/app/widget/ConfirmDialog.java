/*
 * Abstract DialogFragment base whose only content is the nested callback; confirm takes nothing
 * and returns nothing.
 */
package app.widget;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that asks the user to confirm an action; the confirm button runs the ConfirmListener.
 */
public abstract class ConfirmDialog extends DialogFragment {
    /** Runs when the user confirms. */
    public interface ConfirmListener {
        void confirm();
    }
}
