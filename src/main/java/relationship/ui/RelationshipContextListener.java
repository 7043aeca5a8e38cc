/*
 * Runs the one-time Hilt injection for a RelationshipActivityBase when its context becomes
 * available. It sets the activity's injected flag before fetching the component.
 */
package relationship.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.relationship.RelationshipActivity;

/** Calls inject() once a context is available. */
public final class RelationshipContextListener implements OnContextAvailableListener {
    public final RelationshipActivityBase activity;

    public RelationshipContextListener(RelationshipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RelationshipActivityBase activity = this.activity;
        // An already-injected activity is skipped, so repeated context callbacks do nothing.
        if (!activity.injected) {
            activity.injected = true;
            // Throws ClassCastException unless the component implements
            // RelationshipActivityInjector and the activity is a RelationshipActivity.
            RelationshipActivityInjector injector = (RelationshipActivityInjector) activity.generatedComponent();
            RelationshipActivity relationshipActivity = (RelationshipActivity) activity;
            injector.inject();
        }
    }
}
