/*
 * Handles a seat option string for RoomBaseFragment. "leave_seat" leaves the seat through the
 * voice room with a LeaveSeatCallback, and "open_mic" opens the mic on the shared room session.
 */
package app.room.callbacks;

import app.gift.RoomConfig;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RoomSeatActionHandler extends Lambda implements Function1 {

    public final RoomBaseFragment fragment;

    public RoomSeatActionHandler(RoomBaseFragment fragment, int i) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "str");
        // Any other string, close_mic included, does nothing and still returns Unit.
        if (Intrinsics.areEqual(str, "leave_seat")) {
            fragment.getVoiceRoom().leaveSeat(new LeaveSeatCallback());
        }
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomConfig.INSTANCE.getSession().openMic();
        }
        return Unit.INSTANCE;
    }
}
