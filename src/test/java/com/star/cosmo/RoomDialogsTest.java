package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import room.dialog.KickoutTimeDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The room dialogs from the app's start: signed in as a room's owner, the room opened by its route,
 * the dialog shown over the room screen, acted on, and the backend stand-in's state checked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomDialogsTest {

    private final AppStarter app = new AppStarter();
    private State.User me;
    private State.Room room;

    @After
    public void tearDown() throws Exception {
        TRTCVoiceRoom.destroySharedInstance();
        app.stop();
    }

    /** Starts the app, signs in by phone, opens the first room this user owns and waits for it. */
    private RoomBaseFragment2 enterOwnRoom(String phone) throws Exception {
        app.startBackend();
        app.launch();
        String token = app.backend.login(phone);
        me = app.backend.state().userOfToken(token);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        TRTCVoiceRoom.sharedInstance(app.application).login(1400000001, String.valueOf(me.id), "sig-" + me.id, null);
        for (State.Room r : app.backend.state().rooms.values()) {
            if (r.ownerId == me.id) {
                room = r;
            }
        }
        while (shadowOf(app.application).getNextStartedActivity() != null) {
            // the start's own screens
        }
        ARouter.getInstance().build("/module_room/RoomCommonActivity").withInt("extraRoomId", room.id)
                .navigation(app.application);
        Intent intent = shadowOf(app.application).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), intent.getComponent().getClassName());
        RoomCommonActivity activity = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup().get();
        RoomBaseFragment2 fragment = activity.getRoomFragment();
        waitFor(() -> fragment.getViewModel().roomInfo.getValue() != null);
        return fragment;
    }

    private static <T extends DialogFragment> T show(Fragment room, T dialog) {
        dialog.show(room.getChildFragmentManager(), "dialog");
        waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void kickingASeatedUserOutForTenMinutes() throws Exception {
        RoomBaseFragment2 fragment = enterOwnRoom("13800000001");
        State.User chen = app.backend.state().userOfPhone("13800000003");
        KickoutTimeDialog dialog = show(fragment, new KickoutTimeDialog(
                fragment.getViewModel().roomInfo.getValue(), chen.id, "刷屏"));
        dialog.requireView().findViewById(R.id.time10).performClick();
        waitFor(() -> "踢出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.kicked.containsKey(chen.id));
        assertFalse(room.online.contains(chen.id));
        assertEquals(0, room.seats.get(1).userId);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
