/*
 * Asks a WishDialog to open 100 boxes through tryOpenBox when type is 2; other types ignore the
 * tap.
 */
package room.dialog;

import android.view.View;

/** The wish box's "open 100" button (type 2). */
public final class WishCommitClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public WishCommitClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // target must be a WishDialog when type is 2, or the cast throws.
        if (type == 2) {
            ((room.dialog.WishDialog) target).tryOpenBox(100);
        }
    }
}
