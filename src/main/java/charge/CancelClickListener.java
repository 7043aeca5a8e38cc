/*
 * A click casts target to DialogFragment and dismisses it. target must therefore be a
 * DialogFragment, or the first click throws ClassCastException.
 */
package charge;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Cancel of a paid input dialog (type 1: the danmu input): closes it, nothing is sent. */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CancelClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
