/*
 * On click, asks the sheet to play with a count of 100 through playGift; every type value takes
 * that path.
 */
package app.gift;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;

/** The treasure-hunt sheet's "100 次" button (type 2): opens 100 box(es) of the board shown. */
public final class GiftAnimatedClickListener implements View.OnClickListener {
    public final DialogFragment target;
    public final int type;

    public GiftAnimatedClickListener(DialogFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
            default:
                // The cast needs the target to be a GameSingingDialog.
                GameSingingDialog dialog = (GameSingingDialog) target;
                dialog.playGift(100);
        }
    }
}
