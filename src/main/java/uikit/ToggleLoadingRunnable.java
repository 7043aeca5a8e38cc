/*
 * Hides the target screen's loading dialog when run; only kind 2 acts, and every other kind does
 * nothing.
 */
package uikit;

import com.star.cosmo.common.ktx.LoadingViewKt;

import app.common.async.BaseViewModelActivity;

/** Hides a screen's loading dialog from a posted task (kind 2: the publish screen). */
public final class ToggleLoadingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ToggleLoadingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // For kind 2 the target must be a BaseViewModelActivity, or the cast throws; passing
            // false asks toggleVisibility to hide.
            LoadingViewKt.toggleVisibility(((BaseViewModelActivity<?, ?>) target).getLoadingDialog(), false);
        }
    }
}
