/*
 * Click listener that acts by type: only type 3 does anything, opening ten wish boxes on the
 * WishDialog passed as target.
 */
package app.guild.requests;

import android.view.View;

/** The wish box's "open 10" button (type 3). */
public final class GuildRequestClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public GuildRequestClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The cast to WishDialog happens only for type 3; any other type returns without touching
        // target.
        if (type == 3) {
            ((room.dialog.WishDialog) target).tryOpenBox(10);
        }
    }
}
