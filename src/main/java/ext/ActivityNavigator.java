/*
 * A static wrapper that closes the given activity by calling finish.
 */
package ext;

import android.app.Activity;

/**
 * Leaves a screen.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void close(Activity activity) {
        activity.finish();
    }
}
