/*
 * Deferred work that a screen posts; run looks only at type, where 1 hides the loading dialog of
 * target and any other value does nothing.
 */
package runnables;

import app.common.async.BaseViewModelActivity;

import com.star.cosmo.common.ktx.LoadingViewKt;

/**
 * Runnable posted on a screen's root view once its work is over; type 1 hides the screen's loading
 * dialog (the profile editor posts it when an upload ends or is refused).
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActivityRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        // For type 1 target must be a BaseViewModelActivity, or this cast throws.
        if (type == 1) {
            LoadingViewKt.toggleVisibility(((BaseViewModelActivity) target).getLoadingDialog(), false);
        }
    }
}
