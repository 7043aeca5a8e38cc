/*
 * Dismisses a WishDialog when type is 2; with any other type a tap does nothing.
 */
package room.dialog;

import android.view.View;

/** The wish box's close button (type 2): closes the box. */
public final class WishCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public WishCloseClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Only type 2 casts target, which must then be a WishDialog or the tap throws
        // ClassCastException.
        if (type == 2) {
            ((room.dialog.WishDialog) target).dismiss();
        }
    }
}
