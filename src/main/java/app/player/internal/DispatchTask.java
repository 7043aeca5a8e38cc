/*
 * Runnable whose run() picks one of three actions from the int selector, casting its two untyped
 * fields to match. Selector 0 reports an exception to the owner's repository, 1 loads a URL into
 * an avatar view, and any other value finishes a camera stop-record with its callback.
 */
package app.player.internal;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarView;
import com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraInterface;

import kotlin.jvm.internal.Intrinsics;

import seat.SeatConstants;

import util.Trace;

public final class DispatchTask implements Runnable {
    public final int owner;
    public final Object request;
    public final Object repository;

    /**
     * The constructor takes the selector between the two objects, so the argument order differs
     * from the field order.
     */
    public DispatchTask(Object request, int owner, Object repository) {
        this.owner = owner;
        this.request = request;
        this.repository = repository;
    }

    @Override
    public final void run() {
        // The selector fixes both casts, so a mismatched pair throws ClassCastException when the
        // task runs rather than when it is built.
        switch (this.owner) {
            case 0:
                ApiRepository.Owner dispatcher = (ApiRepository.Owner) this.request;
                Exception exception = (Exception) this.repository;
                dispatcher.getClass();
                int sdkInt = Trace.sdkInt;
                dispatcher.repository.notifyError(exception);
                return;
            case 1:
                View view = (View) this.request;
                String str = (String) this.repository;
                int i = SeatConstants.flags;
                Intrinsics.checkNotNullParameter(view, "$it");
                Intrinsics.checkNotNullParameter(str, "$url");
                AvatarView avatarView = (AvatarView) view;
                avatarView.loadAvatar(str);
                return;
            default:
                CameraInterface.finishStopRecord((CameraInterface) this.request, (CameraInterface.StopRecordCallback) this.repository);
                return;
        }
    }
}
