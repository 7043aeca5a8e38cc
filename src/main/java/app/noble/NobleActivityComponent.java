/*
 * One no-argument method that implementers use to inject NobleActivity.
 */
package app.noble;

/**
 * Hilt injector of NobleActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface NobleActivityComponent {
    void injectNobleActivity();
}
