/*
 * Voice-room action callback that logs the result, then launches a RoomRefreshCoroutine on the
 * fragment's view model with the stored code.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.ktx.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class RoomConnectCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final RoomBaseFragment fragment;
    /**
     * Passed on to RoomRefreshCoroutine; this class does not read it otherwise.
     */
    public final int code;

    public RoomConnectCallback(RoomBaseFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onCallback(int resultCode, String str) {
        int debugFlag = RoomBaseFragment.debugFlag;
        RoomBaseFragment roomBaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment, "this$0");
        LogUtils.e("RoomBaseFragment", resultCode + " " + str);
        RoomBaseViewModel viewModel = roomBaseFragment.getViewModel();
        // Throws NullPointerException if getViewModel returned null, before the launch.
        viewModel.getClass();
        ViewModelLauncher.launch(viewModel, new RoomRefreshCoroutine(viewModel, this.code, null));
    }
}
