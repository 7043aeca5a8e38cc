/*
 * Handles the TRTC voice-room login result. A nonzero code shows a toast, while a zero code with a
 * session user sets the user's nickname and avatar as the voice-room profile. Every result is then
 * passed as a (code, message) Pair to the stored callback. After that the callback logs the
 * TUILogin user and asks the IM SDK to join a fixed group, whatever the code was.
 */
package app.imlogin;

import android.util.Log;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import imgroup.JoinGroupCallback;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseApplication;
import toast.ToastHelper;
import userdata.UserSession;

public final class TrtcLoginCallback implements TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Set once by the constructor; it receives the result pair after any profile update.
     */
    public final Function1 callback;

    public TrtcLoginCallback(MessageApplicationProxy.LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public final void onCallback(int code, String msg) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Any nonzero code counts as failure, and the code and message are shown together; code 7
        // with msg "err" shows "7 err".
        if (code != 0) {
            ToastHelper.show(code + " " + msg);
        }
        // the voice room shows the user (on a seat, to the other members) by the profile's name and avatar
        LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
        UserInfoBean user = login != null ? login.getUserInfo() : null;
        if (code == 0 && user != null) {
            TRTCVoiceRoom.sharedInstance(BaseApplication.appContext).setSelfProfile(user.getNick_name(), user.getAvatar(), null);
        }
        // The int code is boxed into the Pair, and LoginResultCallback unboxes it.
        Pair<Integer, String> pair = new Pair<>(code, msg);
        callback.invoke(pair);
        String loginUser = TUILogin.getLoginUser();
        Log.d("ImAndTrtcLogin", "login trtc " + code + ", " + msg + " ," + loginUser);
        V2TIMManager instance = V2TIMManager.getInstance();
        // The join is tried even after a failed login, and its outcome goes to JoinGroupCallback.
        instance.joinGroup("@TGS#_WorldChannel", "", new JoinGroupCallback());
    }
}
