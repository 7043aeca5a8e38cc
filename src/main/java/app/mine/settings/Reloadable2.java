/*
 * A single no-argument, no-result reload call for implementers to provide.
 */
package app.mine.settings;

/**
 * Hilt injector of PrivacySettingActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface Reloadable2 {
    void reload();
}
