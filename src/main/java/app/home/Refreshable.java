/*
 * Interface with a single no-argument refresh method for implementers to define.
 */
package app.home;

public interface Refreshable {
    void refresh();
}
