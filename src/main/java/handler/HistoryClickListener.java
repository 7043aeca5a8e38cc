/*
 * A click listener that branches on a type code; only type 2 acts, treating target as a WishDialog
 * and opening a RoomWebDialog on the record page's URL.
 */
package handler;

import android.view.View;

/** The wish box's record button (type 2): the page of the boxes opened, over the room. */
public final class HistoryClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public HistoryClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            room.dialog.WishDialog dialog = (room.dialog.WishDialog) target;
            room.dialog.RoomWebDialog page = new room.dialog.RoomWebDialog(webconfig.H5Routes.rabbitRecordUrl);
            // The page is shown on the wish dialog's parent fragment manager, so it is a sibling
            // of that dialog rather than its child.
            page.show(dialog.getParentFragmentManager(), page.getTag());
        }
    }
}
