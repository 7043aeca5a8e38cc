/*
 * Starts the login route in a new task, then finishes every activity on the shared stack, and
 * finally the caller.
 */
package collector;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtedor.account.ui.account.LoginActivity;

import state.StackHolder;

/**
 * Closes every open screen and starts over at the login screen (used once the account is gone).
 */
public final class ActivityCollector {
    private ActivityCollector() {
    }

    public static void finishAll(Activity activity) {
        // NEW_TASK with CLEAR_TASK clears the existing task as login starts, so nothing remains
        // behind it.
        ARouter.getInstance().build(LoginActivity.PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
        // Entries that are not activities, or are already finishing, are skipped.
        for (Object open : StackHolder.getStack().toArray()) {
            if (open instanceof Activity && !((Activity) open).isFinishing()) {
                ((Activity) open).finish();
            }
        }
        activity.finish();
    }
}
