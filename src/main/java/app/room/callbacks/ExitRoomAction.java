/*
 * Function that takes a reason string. When the reason is non-empty, it asks the fragment's voice
 * room to exit and hands the code and reason to an ExitRoomCallback, which completes the exit once
 * the room reports back.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExitRoomAction extends Lambda implements Function1 {

    public final RoomBaseFragment fragment;
    public final int code;

    public ExitRoomAction(RoomBaseFragment fragment, int code) {
        super(1);
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it2");
        // An empty reason does nothing and still returns Unit.
        if (str.length() > 0) {
            RoomBaseFragment roomBaseFragment = this.fragment;
            roomBaseFragment.getVoiceRoom().exitRoom(new ExitRoomCallback(roomBaseFragment, code, str));
        }
        return Unit.INSTANCE;
    }
}
