/*
 * On a tap, casts target to CapsuleToysDialog and calls startDraw with type unchanged; a target of
 * any other class makes the tap throw ClassCastException.
 */
package app.common.ui;

import android.view.View;

import room.dialog.CapsuleToysDialog;

/**
 * The capsule-toy machine's draw buttons: the type is the number of capsules drawn (1, 10, 100),
 * as the dispatchers app.decoration.ui.BackpackClickListener 1 (10) and DialogClickListener 2 (100)
 * do once they build.
 */
public final class DrawClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DrawClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((CapsuleToysDialog) target).startDraw(type);
    }
}
