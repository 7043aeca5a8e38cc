/*
 * Checks IM and TRTC sign-in and sign-out as the running app performs them, reading the TRTC
 * shared instance's login user and the IM manager's login status. Sign-in is driven either by the
 * login screen or by a stored session at the start. One test listens on EventBus for the login
 * result, and another goes on into a room to send a chat text and take a seat. tearDown undoes
 * what the tests leave behind in a set order: activities first, then the room session, then the
 * TRTC login and shared instance, and the start last.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.RoomConfig;
import app.home.ItemClickListener;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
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
 * IM and TRTC sign-in on the LoginEvent that the login screen, or the start with a stored session, posts, and sign-out on
 * the LogoutEvent that logging out posts, by the app's own module (app.imlogin.MessageApplicationProxy) in the app started
 * from its manifest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImLoginTest {

    private final MainStart start = new MainStart();
    /**
     * Copy-on-write, so events can be added from another thread while the test thread reads the
     * list.
     */
    private final List<LoginCallbackEvent> results = new CopyOnWriteArrayList<>();
    private ActivityController<LoginActivity> login;
    private ActivityController<RoomCommonActivity> room;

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
        if (room != null) {
            room.pause().stop().destroy(); // its fragments leave EventBus
            // The room session is cleared so the next test starts without one.
            RoomConfig.INSTANCE.getSession().clear();
        }
        if (start.starter.application != null) {
            // TRTC is logged out before its shared instance is destroyed, so the next test's
            // instance starts signed out.
            TRTCVoiceRoom.sharedInstance(start.starter.application).logout(null);
        }
        TRTCVoiceRoom.destroySharedInstance();
        start.stop();
    }

    @Test
    public void signingInLogsInToImAndTrtcAndLoggingOutLogsOut() throws Exception {
        start.starter.startBackend();
        // With no stored session, the start has to lead to the login screen.
        UserSession.Companion.getInstance().clear();
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true);
        // The backend gets a known password for the account, so the login form can succeed.
        AccountRoutes.setPassword(start.backend.state(), "13800000003", "Abcd1234");
        int id = start.backend.state().userOfPhone("13800000003").id;
        start.starter.launch();
        start.starter.awaitNextScreen(10_000);
        assertEquals(LoginActivity.class.getName(), start.starter.next.getComponent().getClassName());
        // The login screen is built and set up from the intent that the start named as its next
        // screen.
        login = Robolectric.buildActivity(LoginActivity.class, start.starter.next).setup();
        ((EditText) login.get().findViewById(R.id.accountEditText)).setText("13800000003");
        ((EditText) login.get().findViewById(R.id.passwordEditText)).setText("Abcd1234");
        login.get().findViewById(R.id.loginButton).performClick();
        TRTCVoiceRoom voiceRoom = TRTCVoiceRoom.sharedInstance(start.starter.application);
        // Both conditions must hold: TRTC's login user id equals the user's id as a string, and IM
        // reports itself logged in.
        MainStart.await(() -> String.valueOf(id).equals(voiceRoom.getLoginUserId())
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // what the settings screen's logout calls
        UserSession.Companion.getInstance().logout();
        // Logging out clears TRTC's login user and sets IM's status to logged out.
        MainStart.await(() -> voiceRoom.getLoginUserId() == null
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT);
    }

    @Test
    public void aSessionWithoutSignatureFailsTheLogin() throws Exception {
        start.prepare("13900000095");
        LoginUserInfoBean session = UserSession.Companion.getInstance().getLoginUserInfo();
        // The stored session loses its user signature before launch.
        session.setUserSig(null);
        UserSession.Companion.getInstance().saveLoginUserInfo(session);
        // Registered before launch, so the result event cannot be posted while nothing is
        // listening.
        EventBus.getDefault().register(this);
        start.launch();
        MainStart.await(() -> !results.isEmpty());
        // The result carries code -1, and TRTC stays without a login user.
        assertEquals(-1, results.get(0).code);
        assertNull(TRTCVoiceRoom.sharedInstance(start.app).getLoginUserId());
    }

    @Test
    public void aStoredSessionIsSignedInAtTheStartAndUsesARoomFromTheHomeList() throws Exception {
        start.start("13900000096");
        TRTCVoiceRoom voiceRoom = TRTCVoiceRoom.sharedInstance(start.app);
        MainStart.await(() -> String.valueOf(start.user.id).equals(voiceRoom.getLoginUserId())
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // the home list's first room, tapped
        MainStart.await(() -> start.fragment(ItemClickListener.class) != null
                && start.fragment(ItemClickListener.class).getAdapter().getItemCount() > 1);
        ItemClickListener page = start.fragment(ItemClickListener.class);
        int at = 0;
        // Steps past the rows that come before the first room row.
        while (page.getAdapter().getItem(at).getItemType() != QuickMultipleEntity.ROOM) {
            at++;
        }
        // Laying out the list gives its rows view holders, so the room row can be tapped.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 4000);
        page.recyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        // The tap's intent is taken and used to build and set up the room screen.
        room = Robolectric.buildActivity(RoomCommonActivity.class, shadowOf(start.app).getNextStartedActivity()).setup();
        RoomBaseFragment2 fragment = room.get().getRoomFragment();
        // Waits for the seat grid to hold all eight seats before using it.
        MainStart.await(() -> fragment.seatAdapter.getItemCount() == 8);

        // a chat text is sent, and a free seat taken
        ((EditText) fragment.requireView().findViewById(R.id.et_message)).setText("大家好");
        fragment.requireView().findViewById(R.id.btn_send).performClick();
        RecyclerView chat = fragment.requireView().findViewById(R.id.recyclerView);
        // One chat row appears once the text is sent.
        MainStart.await(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 1);
        RecyclerView grid = fragment.seatAdapter.recyclerView;
        // Full width and a height of at most 1200, then laid out at the measured size, so the
        // seats get holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        MainStart.await(() -> RoomConfig.getInstance().hasSeat);
        // The tapped grid position 2 must show up as seats.get(3) of that room in the backend,
        // holding the user's id.
        assertEquals(start.user.id, start.backend.state().room(page.getAdapter().getItem(at).getRoom().getRoom_id()).seats.get(3).userId);
    }
}
