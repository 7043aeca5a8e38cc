package listener;

import android.view.View;
import android.widget.ViewFlipper;

/**
 * Click on a home list view; kind 1 is the global message ticker, where a tap moves on to the
 * next message.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ViewFlipper flipper = (ViewFlipper) target;
            if (flipper.getChildCount() > 1) {
                flipper.showNext();
            }
        }
    }
}
