/*
 * Built by SeatJoinAction with the room to go to. When it is called with a non-empty reason, it
 * exits the current voice room and passes code, roomId and reason to a GuestExitRoomCallback.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Exits the main room with a non-empty reason, passing code and roomId through to the callback.
 */
public final class GuestExitRoomAction extends Lambda implements Function1 {

    public final MainRoomFragment fragment;
    public final int code;
    /**
     * The room to go to, as chosen in SeatJoinAction; it ends up as the first value of the
     * fragment's exit result.
     */
    public final int roomId;

    public GuestExitRoomAction(MainRoomFragment fragment, int code, int roomId) {
        super(1);
        this.fragment = fragment;
        this.code = code;
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it2");
        if (str.length() > 0) {
            MainRoomFragment mainRoomFragment = this.fragment;
            mainRoomFragment.getVoiceRoom().exitRoom(new GuestExitRoomCallback(mainRoomFragment, code, roomId, str));
        }
        return Unit.INSTANCE;
    }
}
