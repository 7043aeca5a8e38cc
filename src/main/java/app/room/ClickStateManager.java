/*
 * This click listener makes its target dialog play one gift, and the target must be a
 * GameSingingDialog or the cast in onClick throws.
 */
package app.room;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;

/** The treasure-hunt sheet's "1 次" button (type 1): opens 1 box(es) of the board shown. */
public final class ClickStateManager implements View.OnClickListener {
    public final DialogFragment target;
    public final int type;

    public ClickStateManager(DialogFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Type 1 and every other type fall into the same branch, so the type never changes the
            // outcome.
            case 1:
            default:
                GameSingingDialog dialog = (GameSingingDialog) target;
                dialog.playGift(1);
        }
    }
}
