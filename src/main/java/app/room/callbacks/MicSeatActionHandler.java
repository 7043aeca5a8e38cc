package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.gift.RoomConfig;
import lm.Function1;
import mm.Intrinsics;
import mm.Lambda;
import yl.Unit;

/**
 * Same actions as RoomSeatActionHandler, checked in the other order; the result matches because a
 * string matches at most one.
 */
public final class MicSeatActionHandler extends Lambda implements Function1 {

    public final RoomBaseFragment fragment;

    public MicSeatActionHandler(RoomBaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f(str, "it");
        if (Intrinsics.a(str, "open_mic")) {
            RoomConfig.INSTANCE.getSession().openMic();
        }
        if (Intrinsics.a(str, "leave_seat")) {
            fragment.getVoiceRoom().leaveSeat(new LeaveSeatCallback());
        }
        return Unit.INSTANCE;
    }
}
