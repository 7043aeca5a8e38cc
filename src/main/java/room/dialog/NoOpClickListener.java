/*
 * Click listener that only reads WishRewardDialog.REQUIRED_COUNT into a local on each tap.
 */
package room.dialog;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = WishRewardDialog.REQUIRED_COUNT;
    }
}
