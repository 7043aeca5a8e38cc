/*
 * type picks the branch and the cast of target. Type 0 needs a CapsuleToysDialog target, and the
 * jackpot address comes from H5Routes.
 */
package room.dialog;

import android.view.View;

import webconfig.H5Routes;

/** Click of a game dialog's page button; type 0: the capsule-toy machine's jackpot (大奖墙) page in a web sheet (RoomWebDialog). */
public final class RewardClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RewardClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            CapsuleToysDialog dialog = (CapsuleToysDialog) target;
            RoomWebDialog page = new RoomWebDialog(H5Routes.eggJackpotUrl);
            // getTag() is read before show, while the fragment is not yet added and the tag is
            // still null, so the sheet is added without a tag.
            page.show(dialog.getParentFragmentManager(), page.getTag());
        }
    }
}
