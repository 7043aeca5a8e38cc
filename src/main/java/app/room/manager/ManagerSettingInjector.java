/*
 * Runs the one-time Hilt injection for a HiltRoomActivity when its context becomes available, by
 * casting the activity's component to SettingInjector and calling injectSettings.
 */
package app.room.manager;

import android.content.Context;

import com.star.cosmo.room.ui.manager.ManagerSettingActivity;

public final class ManagerSettingInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltRoomActivity activity;

    public ManagerSettingInjector(HiltRoomActivity roomBahaviorActivity) {
        this.activity = roomBahaviorActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltRoomActivity roomBahaviorActivity = this.activity;
        // The activity's injected flag is set before injecting, so a repeated callback does
        // nothing.
        if (!roomBahaviorActivity.injected) {
            roomBahaviorActivity.injected = true;
            SettingInjector injector = (SettingInjector) roomBahaviorActivity.generatedComponent();
            ManagerSettingActivity managerSettingActivity = (ManagerSettingActivity) roomBahaviorActivity;
            injector.injectSettings();
        }
    }
}
