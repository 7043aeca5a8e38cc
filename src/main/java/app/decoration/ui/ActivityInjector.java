/*
 * When the context becomes available, marks the held activity as injected and calls inject on its
 * generated ActivityComponent. The injected flag is checked first, so later callbacks do nothing.
 */
package app.decoration.ui;

import android.content.Context;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseHiltActivity2 activity;

    public ActivityInjector(BaseHiltActivity2 baseHiltActivity2) {
        this.activity = baseHiltActivity2;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseHiltActivity2 hiltActivity = this.activity;
        // The flag is set before inject runs, so a repeated callback can never inject twice.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) hiltActivity.generatedComponent();
            DecorationActivity decorationActivity = (DecorationActivity) hiltActivity;
            activityComponent.inject();
        }
    }
}
