package listener;

import android.view.View;

/** The wish box's make-a-wish icon (type 3): opens the make-a-wish sheet. */
public final class WishMakeClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public WishMakeClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Only type 3 casts target to a WishDialog; any other type ignores the click.
        if (type == 3) {
            ((room.dialog.WishDialog) target).showMakeWish();
        }
    }
}
