/*
 * Declares a single no-argument injection call for DecorationActivity's component.
 */
package app.decoration.ui;

/**
 * Hilt injector of DecorationActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface ActivityComponent {
    void inject();
}
