/*
 * Declares one no-argument method, refresh5, for implementers to provide.
 */
package app.decoration.ui;

/**
 * Hilt injector of the decoration fragments, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface Refreshable2 {
    void refresh5();
}
