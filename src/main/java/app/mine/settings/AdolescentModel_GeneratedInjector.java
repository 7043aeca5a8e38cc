/*
 * Its single method, reload, takes nothing and returns nothing.
 */
package app.mine.settings;

/**
 * Hilt injector of AdolescentModelActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface AdolescentModel_GeneratedInjector {
    void reload();
}
