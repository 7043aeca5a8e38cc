/*
 * Runnable that checks whether the fragment's seat adapter holds any items. If the adapter is
 * empty, it logs this and requests the room's seat list from the voice room with a
 * SeatInfoCallback.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import kotlin.jvm.internal.Intrinsics;
import seat.SeatInfoCallback;

public final class RoomStateCheckRunnable implements Runnable{

    public final RoomBaseFragment fragment;

    public RoomStateCheckRunnable(RoomBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int debugFlag = RoomBaseFragment.debugFlag;
        RoomBaseFragment roomBaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment, "this$0");
        if (roomBaseFragment.seatAdapter.getItemCount() <= 0) {
            LogUtils.e("seat list is empty");
            // The room id is sent as its decimal string, for example 1024 as "1024".
            roomBaseFragment.getVoiceRoom().getSeatInfoList(String.valueOf(roomBaseFragment.getRoomId()), new SeatInfoCallback(roomBaseFragment));
        }
    }
}
