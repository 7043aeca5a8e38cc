package app.imlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.star.cosmo.common.bean.Im;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.common.event.LoginEvent;
import com.star.cosmo.common.event.LogoutEvent;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import app.base.BaseApplication;
import config.AppConfig;
import userdata.UserSession;

/** IM and TRTC sign-in on LoginEvent and sign-out on LogoutEvent, over the IM/TRTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImLoginTest {
    private final MessageApplicationProxy proxy = new MessageApplicationProxy();
    private final LinkedBlockingQueue<LoginCallbackEvent> results = new LinkedBlockingQueue<>();
    private Application app;

    @Subscribe
    public void onLoginResult(LoginCallbackEvent event) {
        results.add(event);
    }

    private void signIn(String sig) {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        Utils.init(app);
        MMKV.initialize(new File(app.getFilesDir(), "mmkv").getAbsolutePath());
        AppConfig.thirdPartyConfig = new ThirdPartyConfig(new Im(new Im.ImApp(1400000001), new Im.ImApp(1400000002)));
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(1001);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken("t");
        login.setUserSig(sig);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        proxy.onCreate(app);
        EventBus.getDefault().register(this);
    }

    @Test
    public void loginEventSignsInAndLogoutLeavesTheRoom() throws Exception {
        signIn("sig-1001");
        EventBus.getDefault().post(new LoginEvent());
        await(() -> !results.isEmpty());
        LoginCallbackEvent result = results.poll();
        assertEquals(0, result.code);
        TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(app);
        assertEquals("1001", room.getLoginUserId());

        room.createRoom(77, new TRTCVoiceRoomDef.RoomParam(), (code, msg) -> { });
        await(() -> room.getRoomId() == 77);
        EventBus.getDefault().post(new LogoutEvent());
        await(() -> room.getRoomId() == -1 && room.getLoginUserId() == null);
    }

    @Test
    public void missingSignatureFailsTheLogin() throws Exception {
        signIn(null);
        EventBus.getDefault().post(new LoginEvent());
        await(() -> !results.isEmpty());
        LoginCallbackEvent result = results.poll();
        assertEquals(-1, result.code);
        assertNull(TRTCVoiceRoom.sharedInstance(app).getLoginUserId());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (app != null) {
            proxy.onTerminate(app);
        }
        TRTCVoiceRoom.destroySharedInstance();
        UserSession.Companion.getInstance().clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
