package app.room.callbacks;

import app.gift.RoomConfig;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import mm.Intrinsics;
import mm.Lambda;
import lm.Function1;
import yl.Unit;

/**
 * Handles seat action sheet choices; the int constructor argument is not kept.
 */
public final class RoomSeatActionHandler extends Lambda implements Function1 {

    public final RoomBaseFragment fragment;

    public RoomSeatActionHandler(RoomBaseFragment fragment, int i) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f(str, "str");
        // Both checks run independently; any other string is ignored.
        if (Intrinsics.a(str, "leave_seat")) {
            // On completion the callback resets the local seat state.
            fragment.getVoiceRoom().leaveSeat(new LeaveSeatCallback());
        }
        if (Intrinsics.a(str, "open_mic")) {
            RoomConfig.INSTANCE.getSession().openMic();
        }
        return Unit.INSTANCE;
    }
}
