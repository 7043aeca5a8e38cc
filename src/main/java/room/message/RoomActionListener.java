/*
 * Callback type with one method, onAction, which takes no arguments and returns nothing.
 */
package room.message;

public interface RoomActionListener {
    void onAction();
}
