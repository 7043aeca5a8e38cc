/*
 * Receives a room id string and, if it is non-empty, asks the fragment's room manager to exit the
 * current room, with an ExitRoomCallback2 carrying the stored room number and this id to complete
 * the switch.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExitRoomLambda extends Lambda implements Function1 {
    public final RoomBaseFragment2 fragment;
    /**
     * Number of the room to switch to, passed on unchanged to the exit callback.
     */
    public final int roomNumber;

    public ExitRoomLambda(RoomBaseFragment2 fragment, int roomNumber) {
        super(1);
        this.fragment = fragment;
        this.roomNumber = roomNumber;
    }

    @Override
    public final Object invoke(Object value) {
        String str = (String) value;
        Intrinsics.checkNotNullParameter(str, "it2");
        // Leave the current room only when a target was given.
        if (str.length() > 0) {
            RoomBaseFragment2 roomBaseFragment2 = this.fragment;
            roomBaseFragment2.getRoomManager().exitRoom(new ExitRoomCallback2(roomBaseFragment2, this.roomNumber, str));
        }
        return Unit.INSTANCE;
    }
}
