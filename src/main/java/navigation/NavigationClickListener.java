/*
 * Passes a toolbar navigation click to the activity it was built for. action picks what happens,
 * and only 1 does anything.
 */
package navigation;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar navigation click of the screens that hand it to their toolbar. Case 1: back out of the
 * activity.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public NavigationClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            // Leaves the screen as the system back key would.
            activity.onBackPressed();
        }
    }
}
