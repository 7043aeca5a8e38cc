/*
 * Declares the single no-argument inject call the DI component fulfils.
 */
package relationship.ui;

/**
 * Hilt injector of VisitorsActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface VisitorsActivityInjector {
    void inject();
}
