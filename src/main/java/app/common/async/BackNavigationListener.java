/*
 * Handles a toolbar navigation tap by calling the held activity's onBackPressed when mode is 0,
 * and ignores the tap for any other mode.
 */
package app.common.async;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation click: mode 0 goes back (the activity's onBackPressed); other modes do nothing.
 */
public final class BackNavigationListener implements View.OnClickListener {

    public final Activity activity;
    public final int mode;

    public BackNavigationListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        }
    }
}
