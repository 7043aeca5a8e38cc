/*
 * Combines several callback roles in one class. Its action callback shows the message as a toast
 * on any non-zero code and logs every result; the other methods forward to the argument they
 * receive, and b rebuilds an object from a Bundle.
 */
package app.room.callbacks;

import android.os.Bundle;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import toast.ToastHelper;

public final class RoomSettingsCallback implements TRTCVoiceRoomCallback.ActionCallback, w7.m_2.a_2, w9.h_2, w9.u_2.a_2 {
    public RoomSettingsCallback(x7.b_2.a_2 eventArg, j9.d_2 formatArg) {}

    @Override
    public void accept(Object listener) {
        ((b8.p_2.a_2) listener).a();
    }

    @Override
    public void invoke(Object event) {
        ((x7.b_2) event).w();
    }

    @Override
    public void onCallback(int code, String message) {
        int requestCode = MainRoomFragment.REQUEST_CODE;
        if (code != 0) {
            ToastHelper.show(message);
        }
        com.blankj.utilcode.util.LogUtils.e("RoomBaseFragment", code + " " + message);
    }

    @Override
    public w7.m_2 b(Bundle parcel) {
        w9.a_2.a(parcel.getInt(w7.s2_2.b, -1) == 1);
        float floatValue = parcel.getFloat(w7.k2_2.e, -1.0f);
        // A stored value of -1.0, which is also the default when the key is absent, selects the
        // no-argument constructor instead.
        return floatValue == -1.0f ? new w7.k2_2() : new w7.k2_2(floatValue);
    }
}
