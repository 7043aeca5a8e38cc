/*
 * Dismisses the target on click; target must be a DialogFragment or the cast throws, and action is
 * only stored.
 */
package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Confirm button of a result dialog: dismisses it (the decompose result). */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
