/*
 * After a room action completes, logs the code and message and launches a RefreshRoomInfoJob on
 * the view model for the stored room number, whatever the result code.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.ktx.ViewModelLauncher;

public final class RoomRefreshCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;

    public final int roomNumber;

    public RoomRefreshCallback(RoomBaseFragment2 fragment, int roomNumber) {
        this.fragment = fragment;
        this.roomNumber = roomNumber;
    }

    @Override
    public final void onCallback(int code, String message) {
        int requestCode = RoomBaseFragment2.REQUEST_CODE;
        RoomBaseFragment2 fragment = this.fragment;
        com.blankj.utilcode.util.LogUtils.e("RoomBaseFragment", code + " " + message);
        RoomBaseViewModel model = fragment.getViewModel();
        // Runs on a non-zero code as well, so room info is reloaded after both success and
        // failure.
        ViewModelLauncher.launch(model, new RefreshRoomInfoJob(model, this.roomNumber, null));
    }
}
