package app.room.manager;

import android.content.Context;

import com.star.cosmo.room.ui.manager.ManagerSettingActivity;

/**
 * Context-available listener that injects the room activity once.
 */
public final class ManagerSettingInjector implements e.b_2 {

    public final HiltRoomActivity activity;

    public ManagerSettingInjector(HiltRoomActivity roomBahaviorActivity) {
        this.activity = roomBahaviorActivity;
    }

    @Override
    public final void a(Context context) {
        HiltRoomActivity roomBahaviorActivity = this.activity;
        // The flag stops a second context callback from injecting again.
        if (!roomBahaviorActivity.injected) {
            roomBahaviorActivity.injected = true;
            SettingInjector injector = (SettingInjector) roomBahaviorActivity.c();
            // This cast throws if the activity is not a ManagerSettingActivity.
            ManagerSettingActivity managerSettingActivity = (ManagerSettingActivity) roomBahaviorActivity;
            injector.injectSettings();
        }
    }
}
