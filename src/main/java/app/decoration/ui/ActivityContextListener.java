/*
 * Context-available callback that asks an activity's generated component to run refresh2, at most
 * once per activity, by checking and setting the activity's injected flag.
 */
package app.decoration.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityContextListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // A later context event finds the flag already set and returns, so refresh2 is not
        // repeated.
        if (baseHiltActivity.injected) {
            return;
        }
        baseHiltActivity.injected = true;
        ((Refreshable) baseHiltActivity.generatedComponent()).refresh2();
    }
}
