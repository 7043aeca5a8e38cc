/*
 * Wires the TRTC voice-room login and logout into the application lifecycle and the default
 * EventBus. onCreate stores the Application in AppGlobals and registers this object, so LoginEvent
 * and LogoutEvent posts reach the two @Subscribe handlers until onTerminate unregisters it. A
 * LoginEvent reads the current session user and the third-party config, then logs into
 * TRTCVoiceRoom; the result goes through TrtcLoginCallback to LoginResultCallback. A LogoutEvent
 * hands ExitLastRoomCallback to the user-card store, and when that callback is invoked it logs out
 * of TRTCVoiceRoom.
 */
package app.imlogin;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.imlogin.FragmentLog;
import app.imlogin.LogoutCallbackStub;

import app.base.BaseApplication;
import app.util.CoroutineUtils;

import app.common.async.LogUtils;
import com.star.cosmo.common.bean.Im;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.common.event.LoginEvent;
import com.star.cosmo.common.event.LogoutEvent;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.common.ktx.MainKt;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import config.AppConfig;

import globals.AppGlobals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import appinit.ModuleLifecycle;

import state.ForegroundListener;

import usercard.UserCardManager;

import userdata.UserSession;

public final class MessageApplicationProxy implements ModuleLifecycle, ForegroundListener {

    /**
     * Log tag set once in the constructor and used by the two init hooks.
     */
    public final String tag;

    /**
     * Stateless singleton given to the user-card store on logout; when invoked with a result
     * string it logs that string and then logs the shared TRTCVoiceRoom out.
     */
    public static final class ExitLastRoomCallback extends Lambda<Unit> implements Function1<String, Unit> {
        public static final ExitLastRoomCallback instance = new ExitLastRoomCallback();

        public ExitLastRoomCallback() {
            super(1);
        }

        public final Unit invoke(String str) {
            String it = str;
            // Kotlin null check, so a null result throws before the voice room is touched.
            Intrinsics.checkNotNullParameter(it, "it");
            LogUtils.log("exitLastRoom result " + it);
            Log.d("ImAndTrtcLogin", "logout trtc");
            Context context = BaseApplication.appContext;
            TRTCVoiceRoom.sharedInstance(BaseApplication.AppHolder.getContext()).logout(new LogoutCallbackStub());
            return Unit.INSTANCE;
        }
    }

    /**
     * Singleton sink for the login outcome: it receives the (code, message) pair from
     * TrtcLoginCallback, logs it, and wraps it in a LoginCallbackEvent that is passed to
     * CoroutineUtils.logError.
     */
    public static final class LoginResultCallback extends Lambda<Unit> implements Function1<Pair<? extends Integer, ? extends String>, Unit> {
        public static final LoginResultCallback instance = new LoginResultCallback();

        public LoginResultCallback() {
            super(1);
        }

        public Unit invoke(Pair<? extends Integer, ? extends String> pair) {
            Pair<? extends Integer, ? extends String> it = pair;
            Intrinsics.checkNotNullParameter(it, "it");
            LogUtils.log("loginImAndTRTC result " + it);
            // The Integer is unboxed with intValue, so a null first element would throw
            // NullPointerException.
            CoroutineUtils.logError(new LoginCallbackEvent(it.getFirst().intValue(), it.getSecond()));
            return Unit.INSTANCE;
        }
    }

    public MessageApplicationProxy() {
        this.tag = "MessageApplicationProxy";
    }

    public void initByBackstage() {
        Log.d(this.tag, "initByBackstage");
    }

    public List<Function0<String>> initByFrontDesk() {
        Log.d(this.tag, "initByFrontDesk");
        // Returns a new empty list on each call, so this module supplies no Function0 entries.
        return new ArrayList();
    }

    public void onAttachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "context");
    }

    public void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppGlobals.application = application;
        // Registering is what lets the @Subscribe handlers receive events; EventBus throws if the
        // same object is registered twice without an unregister between.
        EventBus.getDefault().register(this);
    }

    /**
     * ASYNC mode runs the handler on EventBus's background pool, separate from both the posting
     * thread and the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onLogoutEvent(LogoutEvent event) {
        LogUtils.log("onLogoutEvent");
        // Only the callback object is passed here, so the TRTC logout happens only if the store
        // invokes it.
        UserCardManager.manager.getStore().update(ExitLastRoomCallback.instance, false);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onMessageEvent(LoginEvent event) {
        LoginResultCallback callback = LoginResultCallback.instance;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Either the session info or its user may be null; each step below falls back instead of
        // failing.
        LoginUserInfoBean userInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        UserInfoBean loginUser = userInfo != null ? userInfo.getUserInfo() : null;
        FragmentLog.d("start login TRTC ", loginUser != null ? MainKt.toJson(loginUser) : null, "ImAndTrtcLogin");
        // With no user, the boxed value is null and userId becomes the text "null". For example,
        // user_id 1024 gives "1024".
        String userId = String.valueOf(loginUser != null ? Integer.valueOf(loginUser.getUser_id()) : null);
        String userSig = "";
        // The signature falls back to the empty string when there is no session info or when
        // getUserSig returns null.
        String sig = userInfo != null ? userInfo.getUserSig() : userSig;
        if (sig != null) {
            userSig = sig;
        }
        ThirdPartyConfig thirdPartyConfig = AppConfig.thirdPartyConfig;
        if (thirdPartyConfig != null) {
            Im im = thirdPartyConfig.getIm();
            int appid;
            // Debug environments use the dev app id and all others use the online one; a null im,
            // dev or online entry would throw NullPointerException.
            if (AppSessionKt.isDebugEnv()) {
                appid = im.getDev().getAppid();
            } else {
                appid = im.getOnline().getAppid();
            }
            // the user signature is a login credential and is kept out of the log
            Log.d("ImAndTrtcLogin", "init trtc,appId:" + appid + ",userId:" + userId);
            Context context = BaseApplication.appContext;
            TRTCVoiceRoom sharedInstance = TRTCVoiceRoom.sharedInstance(BaseApplication.AppHolder.getContext());
            // The result arrives later in TrtcLoginCallback.onCallback, which forwards it to the
            // LoginResultCallback singleton.
            sharedInstance.login(appid, userId, userSig, new TrtcLoginCallback(callback));
            return;
        }
        // Reached only when AppConfig.thirdPartyConfig is null. It throws an
        // UninitializedPropertyAccessException naming thirdPartyConfig, so no login is attempted,
        // and the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("thirdPartyConfig");
        throw null;
    }

    public void onTerminate(Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        // Stops LoginEvent and LogoutEvent delivery to this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Foreground and background changes are ignored.
     */
    @Override // state.ForegroundListener
    public final void foregroundBackgroundNotify(boolean foreground) {
    }
}
