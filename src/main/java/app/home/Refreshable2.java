/*
 * Declares one no-argument refresh callback that returns nothing.
 */
package app.home;

public interface Refreshable2 {
    void refresh();
}
