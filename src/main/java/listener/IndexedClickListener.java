/*
 * Dismisses the target on click; target must be a DialogFragment or the cast throws, and action is
 * only stored.
 */
package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Close button of a dialog: dismisses it (the compose dialog's close). */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public IndexedClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
