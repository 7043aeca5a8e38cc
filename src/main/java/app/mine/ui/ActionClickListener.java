/*
 * One listener class serves several click targets; kind fixes the type that target is expected to
 * have, and any other kind does nothing.
 */
package app.mine.ui;

import android.app.Activity;
import android.view.View;

/**
 * Click actions by kind. Kind 1: the capsule-toy machine's lucky-coin shop. Kind 4: closes the
 * screen (a toolbar's back button).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent ifs, and a target that is not the type its kind expects
        // throws ClassCastException on click.
        if (kind == 1) {
            ((room.dialog.CapsuleToysDialog) target).showCoinsDialog();
        }
        if (kind == 4) {
            ((Activity) target).finish();
        }
    }
}
