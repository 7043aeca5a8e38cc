/*
 * Dismisses the target on click; target must be a DialogFragment or the cast throws, and action is
 * only stored.
 */
package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Cancel of a dialog: dismisses it (the box select sheet's cancel). */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CancelClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
