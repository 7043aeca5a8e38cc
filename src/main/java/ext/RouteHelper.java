/*
 * Holds the login route and a helper that resets the task to the login screen.
 */
package ext;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes shared by several screens.
 */
public final class RouteHelper {
    /** The login screen's route. */
    public static final String LOGIN_PATH = "/module_account/LoginActivity";

    private RouteHelper() {
    }

    /** Opens the login screen in place of every open screen, then closes this one. */
    public static void navigateToLogin(Activity activity) {
        // NEW_TASK with CLEAR_TASK ends every activity in the task, and login starts as the task's
        // root. The activity is the navigation context, so finish comes after.
        ARouter.getInstance().build(LOGIN_PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
        activity.finish();
    }
}
