/*
 * Runs the one-time Hilt injection for a VisitorsActivityBase when its context becomes available.
 * It sets the injected flag before fetching the component.
 */
package relationship.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.relationship.VisitorsActivity;

/** Calls inject() once a context is available. */
public final class VisitorsContextListener implements OnContextAvailableListener {
    public final VisitorsActivityBase activity;

    public VisitorsContextListener(VisitorsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        VisitorsActivityBase activity = this.activity;
        // Later context callbacks find the flag set and do nothing.
        if (!activity.injected) {
            activity.injected = true;
            // Throws ClassCastException unless the component implements VisitorsActivityInjector
            // and the activity is a VisitorsActivity.
            VisitorsActivityInjector injector = (VisitorsActivityInjector) activity.generatedComponent();
            VisitorsActivity visitorsActivity = (VisitorsActivity) activity;
            injector.inject();
        }
    }
}
