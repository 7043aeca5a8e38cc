/*
 * Handles an option string from the action sheet that RoomSeatClickHandler opens for the clicked
 * user's own seat. Leaving the seat goes through the voice room, while opening or closing the mic
 * goes to the shared room session.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.gift.RoomConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuestSeatActionHandler extends Lambda implements Function1 {

    public final RoomBaseFragment2 fragment;

    public GuestSeatActionHandler(RoomBaseFragment2 fragment, int i) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "str");
        // The three checks are separate ifs, and at most one can match a given string; unknown
        // strings do nothing and still return Unit.
        if (Intrinsics.areEqual(str, "leave_seat")) {
            // ItemChildClickListener also shows a refusal, then resets the local seat state.
            fragment.getVoiceRoom().leaveSeat(new ItemChildClickListener());
        }
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomConfig.INSTANCE.getSession().openMic();
        }
        if (Intrinsics.areEqual(str, "close_mic")) {
            RoomConfig.INSTANCE.getSession().closeMic();
        }
        return Unit.INSTANCE;
    }
}
