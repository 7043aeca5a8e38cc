/*
 * Serves several callback roles. As an action callback it logs the result and then sets the shared
 * room session's state to status 0 and mode 3 regardless of the code. Its b method rebuilds an
 * object from a Bundle, reading optional nested bundles and two optional parcelable lists, and c
 * always returns false.
 */
package app.room.callbacks;

import android.net.Uri;
import android.os.Bundle;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import java.util.ArrayList;
import java.util.Objects;

import app.gift.RoomConfig;

public final class RoomStateRestorer implements TRTCVoiceRoomCallback.ActionCallback, u8.g_2.a_2, w7.m_2.a_2, w9.u_2.a_2 {
    public RoomStateRestorer(x7.b_2.a_2 eventArg, z8.t_2 infoArg, z8.w_2 dataArg) {}

    @Override
    public void invoke(Object event) {
        ((x7.b_2) event).A();
    }

    @Override
    public void onCallback(int code, String message) {
        int requestCode = RoomBaseFragment2.REQUEST_CODE;
        com.blankj.utilcode.util.LogUtils.e("RoomBaseFragment", code + " " + message);
        RoomConfig.RoomSessionHolder roomSessionHolder = RoomConfig.holder;
        // Both fields change on the shared session held by RoomConfig, so any code reading that
        // session afterwards sees the new values.
        roomSessionHolder.getSession().roomState.status = 0;
        roomSessionHolder.getSession().roomState.mode = 3;
    }

    @Override
    public w7.m_2 b(Bundle parcel) {
        Bundle configBundle = parcel.getBundle(w7.m1_2.g_2.l);
        // A missing nested bundle gives null rather than an exception; the same holds for the
        // extra bundle below.
        w7.m1_2.e_2 config = configBundle == null ? null : (w7.m1_2.e_2) w7.m1_2.e_2.r.b(configBundle);
        Bundle extraBundle = parcel.getBundle(w7.m1_2.g_2.m);
        w7.m1_2.a_2 extra = extraBundle != null ? (w7.m1_2.a_2) w7.m1_2.a_2.d.b(extraBundle) : null;
        ArrayList parcelableArrayList = parcel.getParcelableArrayList(w7.m1_2.g_2.n);
        hc.p0_2 firstList;
        // A missing list falls back to hc.p0_2.f instead of null.
        if (parcelableArrayList == null) {
            hc.t_2.b_2 ignored = hc.t_2.c;
            firstList = hc.p0_2.f;
        } else {
            firstList = w9.c_2.a(new com.tencent.cos.xml.model.ci.a_2(), parcelableArrayList);
        }
        ArrayList parcelableArrayList2 = parcel.getParcelableArrayList(w7.m1_2.g_2.p);
        hc.p0_2 secondList;
        if (parcelableArrayList2 == null) {
            hc.t_2.b_2 ignored = hc.t_2.c;
            secondList = hc.p0_2.f;
        } else {
            secondList = w9.c_2.a(w7.m1_2.j_2.p, parcelableArrayList2);
        }
        // The Uri is required and requireNonNull throws if the bundle lacks it, while the two
        // strings may be null.
        return new w7.m1_2.g_2(Objects.requireNonNull((Uri) parcel.getParcelable(w7.m1_2.g_2.j)),
                parcel.getString(w7.m1_2.g_2.k), config, extra, firstList, parcel.getString(w7.m1_2.g_2.o),
                secondList, null);
    }

    @Override
    public boolean c(int i1, int i2, int i3, int i4, int i5) {
        return false;
    }
}
