/*
 * Routes to the login screen with flags that clear the task, so back cannot return to earlier
 * screens, then finishes the calling activity too.
 */
package pe;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the login screen as the only screen left (after the user logs out).
 */
public final class LoginNavigator {
    private LoginNavigator() {
    }

    public static void startLogin(Activity activity) {
        ARouter.getInstance().build("/module_account/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
        activity.finish();
    }
}
