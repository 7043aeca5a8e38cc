/*
 * Component contract that ManagerSettingInjector calls once per activity to inject settings.
 */
package app.room.manager;

public interface SettingInjector {
    void injectSettings();
}
