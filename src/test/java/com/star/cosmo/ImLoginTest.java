package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.common.event.LoginEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.account.LoginActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.AccountRoutes;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * IM and TRTC sign-in on the LoginEvent the login screen posts, and sign-out on the LogoutEvent that logging out posts, by the
 * app's own module (app.imlogin.MessageApplicationProxy) in the app started from its manifest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImLoginTest {

    private final MainStart start = new MainStart();
    private final List<LoginCallbackEvent> results = new CopyOnWriteArrayList<>();
    private ActivityController<LoginActivity> login;

    @Subscribe
    public void onLoginResult(LoginCallbackEvent event) {
        results.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (login != null) {
            login.pause().stop().destroy();
        }
        if (start.starter.application != null) {
            TRTCVoiceRoom.sharedInstance(start.starter.application).logout(null);
        }
        TRTCVoiceRoom.destroySharedInstance();
        start.stop();
    }

    @Test
    public void signingInLogsInToImAndTrtcAndLoggingOutLogsOut() throws Exception {
        start.starter.startBackend();
        UserSession.Companion.getInstance().clear();
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true);
        AccountRoutes.setPassword(start.backend.state(), "13800000003", "Abcd1234");
        int id = start.backend.state().userOfPhone("13800000003").id;
        start.starter.launch();
        start.starter.awaitNextScreen(10_000);
        assertEquals(LoginActivity.class.getName(), start.starter.next.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, start.starter.next).setup();
        ((EditText) login.get().findViewById(R.id.accountEditText)).setText("13800000003");
        ((EditText) login.get().findViewById(R.id.passwordEditText)).setText("Abcd1234");
        login.get().findViewById(R.id.loginButton).performClick();
        TRTCVoiceRoom voiceRoom = TRTCVoiceRoom.sharedInstance(start.starter.application);
        MainStart.await(() -> String.valueOf(id).equals(voiceRoom.getLoginUserId())
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // what the settings screen's logout calls
        UserSession.Companion.getInstance().logout();
        MainStart.await(() -> voiceRoom.getLoginUserId() == null
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT);
    }

    @Test
    public void aSessionWithoutSignatureFailsTheLogin() throws Exception {
        start.prepare("13900000095");
        LoginUserInfoBean session = UserSession.Companion.getInstance().getLoginUserInfo();
        session.setUserSig(null);
        UserSession.Companion.getInstance().saveLoginUserInfo(session);
        start.launch();
        EventBus.getDefault().register(this);
        // what the login screen posts once signed in
        EventBus.getDefault().post(new LoginEvent());
        MainStart.await(() -> !results.isEmpty());
        assertEquals(-1, results.get(0).code);
        assertNull(TRTCVoiceRoom.sharedInstance(start.app).getLoginUserId());
    }
}
