/*
 * A single no-argument inject method for the DI component to implement.
 */
package relationship.ui;

/**
 * Hilt injector of RelationshipActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface RelationshipActivityInjector {
    void inject();
}
