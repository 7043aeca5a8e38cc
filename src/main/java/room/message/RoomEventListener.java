/*
 * Callback type with one method, onEvent, which takes no arguments and returns nothing.
 */
package room.message;

public interface RoomEventListener {
    void onEvent();
}
