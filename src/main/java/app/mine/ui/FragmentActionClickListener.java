/*
 * Click listener that, for type 1, opens a web page sheet over a capsule-toy dialog; every other
 * type is ignored.
 */
package app.mine.ui;

import android.view.View;

import room.dialog.CapsuleToysDialog;
import room.dialog.RoomWebDialog;
import webconfig.H5Routes;

/** Click of a game dialog's page button; type 1: the capsule-toy machine's ranking page in a web sheet (RoomWebDialog). */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public FragmentActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            // A new sheet is built on each click, pointed at H5Routes.eggBillboardUrl.
            RoomWebDialog page = new RoomWebDialog(H5Routes.eggBillboardUrl);
            // The sheet is shown through the dialog's parent fragment manager, so it is added
            // alongside the dialog rather than as its child.
            page.show(dialog.getParentFragmentManager(), page.getTag());
        }
    }
}
