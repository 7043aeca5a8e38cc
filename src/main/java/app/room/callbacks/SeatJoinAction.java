/*
 * Function given a room id. If the id is the fragment's current room, it shows a toast. Otherwise
 * it shows the user card for that room with a GuestExitRoomAction that can exit this room toward
 * it.
 */
package app.room.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import kotlin.jvm.functions.Function1;
import usercard.UserCardManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toast.ToastHelper;
import kotlin.Unit;

public final class SeatJoinAction extends Lambda implements Function1 {

    public final MainRoomFragment fragment;
    public final int code;

    public SeatJoinAction(MainRoomFragment fragment, int code) {
        super(1);
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as a Number and is read as an int, so any boxed numeric type is
        // accepted.
        int roomId = ((Number) obj).intValue();
        MainRoomFragment mainRoomFragment = this.fragment;
        if (mainRoomFragment.getRoomId() == roomId) {
            ToastHelper.show("你已在房间中");
        } else {
            FragmentActivity activity = mainRoomFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The room id is passed to GuestExitRoomAction as the room to go to.
            UserCardManager.companion.getInstance().show(activity, roomId, new GuestExitRoomAction(mainRoomFragment, code, roomId));
        }
        return Unit.INSTANCE;
    }
}
