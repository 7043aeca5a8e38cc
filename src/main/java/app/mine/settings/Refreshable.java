/*
 * Declares a single refresh action for objects that can reload themselves.
 */
package app.mine.settings;

public interface Refreshable {
    void refresh();
}
