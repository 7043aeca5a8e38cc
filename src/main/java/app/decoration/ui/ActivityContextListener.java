package app.decoration.ui;

import android.content.Context;

import e.b_2;

/**
 * Runs when the activity context becomes available and triggers injection once.
 */
public final class ActivityContextListener implements b_2 {
    public final BaseHiltActivity activity;

    public ActivityContextListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // e.b_2
    public final void a(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // The flag keeps repeat context callbacks from injecting a second time.
        if (baseHiltActivity.injected) {
            return;
        }
        baseHiltActivity.injected = true;
        ((Refreshable) baseHiltActivity.c()).refresh2();
    }
}
