/*
 * Handles a seat option string. "open_mic" opens the mic on the shared room session. "leave_seat"
 * leaves the seat through the voice room, and its LeaveSeatCallback then resets the local seat
 * state.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.gift.RoomConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MicSeatActionHandler extends Lambda implements Function1 {

    public final RoomBaseFragment fragment;

    public MicSeatActionHandler(RoomBaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomConfig.INSTANCE.getSession().openMic();
        }
        // Any other string, close_mic included, does nothing.
        if (Intrinsics.areEqual(str, "leave_seat")) {
            fragment.getVoiceRoom().leaveSeat(new LeaveSeatCallback());
        }
        return Unit.INSTANCE;
    }
}
