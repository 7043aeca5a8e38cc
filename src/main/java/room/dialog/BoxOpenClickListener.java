/*
 * Dispatches an open click by type: type 2 casts target to WishDialog and asks for one box, and
 * any other type does nothing.
 */
package room.dialog;

import android.view.View;

/** A box game's open button: type 2 opens one wish box. */
public final class BoxOpenClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BoxOpenClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            ((room.dialog.WishDialog) target).tryOpenBox(1);
        }
    }
}
