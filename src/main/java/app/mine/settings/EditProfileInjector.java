/*
 * Its single method takes no arguments, so the implementer must already hold the screen.
 */
package app.mine.settings;

/**
 * Hilt injector of EditPersonalProfileActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface EditProfileInjector {
    void injectEditPersonalProfileActivity();
}
