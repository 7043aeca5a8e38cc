/*
 * Declares a single hook with no arguments and no result, so all of the injection happens inside
 * the implementing component.
 */
package app.guild.requests;

/**
 * Hilt injector of GuildListFragment, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface ListFragmentInjectable {
    void injectListFragment();
}
