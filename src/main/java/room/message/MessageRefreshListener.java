/*
 * Callback type with one method, refresh, which takes no arguments and returns nothing.
 */
package room.message;

public interface MessageRefreshListener {
    void refresh();
}
