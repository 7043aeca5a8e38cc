/*
 * Callback interface with a single no-argument room event method.
 */
package app.room.callbacks;

public interface RoomActionListener{
    void onRoomEvent();

}
