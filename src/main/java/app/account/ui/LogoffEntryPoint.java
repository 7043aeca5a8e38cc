/*
 * Declares a single no-argument inject call for the logoff screen.
 */
package app.account.ui;

/**
 * Hilt injector of LogoffAccountActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface LogoffEntryPoint {
    void inject();
}
