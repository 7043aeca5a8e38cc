/*
 * Opens the global message screen directly in a started, signed-in app. It sends danmu either
 * through `MessageSendCallback` or through the bar's input dialog. The message routes' list in the
 * backend state shows what reached the server. Every test signs in before `open`, which starts the
 * app and only then builds the activity. Teardown destroys the screen before stopping the app.
 * Other tests cover closing the bar, an empty input, and a session whose token the backend does
 * not know.
 */
package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.message.data.bean.DanmuInfoBean;
import com.tencent.mmkv.MMKV;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.ui.common.DanmuInputDialog;
import app.ui.common.MessageSendCallback;
import messagebinding.GlobalMessageBinding;
import stubs.backend.MessageRoutes;
import userdata.UserSession;

/**
 * The global message screen (the home list's global message ticker opens it, HomePageTest) under
 * the app started from its manifest: a danmu typed there is sent through its message view model.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalMessageTest {
    private final AppMain app = new AppMain();
    /**
     * Set by `open`; it stays null if a test fails before opening.
     */
    private ActivityController<GlobalMessageActivity> screen;

    @After
    public void tearDown() throws Exception {
        // Teardown skips the screen when it was never built.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        app.stop();
    }

    private GlobalMessageActivity open() throws Exception {
        app.start();
        // Built without an intent, so the screen runs with no extras.
        screen = Robolectric.buildActivity(GlobalMessageActivity.class).setup();
        return screen.get();
    }

    @Test
    public void danmuIsSent() throws Exception {
        app.signIn("13800000004", 1);
        GlobalMessageActivity activity = open();
        // The send callback is invoked directly, so the input dialog is not involved.
        new MessageSendCallback(activity).invoke("大家晚上好");
        // The list is taken once and then polled, which relies on the backend appending to it.
        List<Map<String, Object>> sent = MessageRoutes.danmus(app.backend.state());
        AppMain.waitFor(() -> sent.size() == 1);
        assertEquals("大家晚上好", sent.get(0).get("content"));
        // The sent danmu carries the signed-in user's id.
        assertEquals(app.me.id, sent.get(0).get("userId"));
    }

    @Test
    public void closingTheDanmuBarIsKeptForTheRound() throws Exception {
        app.signIn("13800000004", 1);
        GlobalMessageActivity activity = open();
        // The value given here is the one appended to the key checked in `MMKV` below. The close
        // flag is stored per danmu round.
        activity.getMessageViewModel().danmuInfo.setValue(new DanmuInfoBean(1700000000L));
        GlobalMessageBinding binding = (GlobalMessageBinding) activity.getMBinding();
        binding.ivDanmuClose.performClick();
        assertEquals(View.GONE, binding.llDanmu.getVisibility());
        assertTrue(MMKV.defaultMMKV().decodeBool("danmu_close_key1700000000", false));
        binding.ivBack.performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void danmuIsTypedAndSentFromTheBar() throws Exception {
        app.signIn("13800000004", 1);
        app.me.diamond = 88;
        GlobalMessageActivity activity = open();
        DanmuInputDialog dialog = openDanmuInput(activity);
        // Waits for the dialog to show the 88 diamonds set on the user record.
        AppMain.waitFor(() -> "88".contentEquals(dialog.diamondText.getText()));
        dialog.inputField.setText("大家好");
        // Three characters typed out of the 30 allowed.
        assertEquals("3 / 30", dialog.limitText.getText().toString());
        dialog.sendText.performClick();
        List<Map<String, Object>> sent = MessageRoutes.danmus(app.backend.state());
        AppMain.waitFor(() -> sent.size() == 1);
        assertEquals("大家好", sent.get(0).get("content"));
        // After sending, the dialog removes itself.
        AppMain.waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void emptyDanmuIsNotSent() throws Exception {
        app.signIn("13800000004", 1);
        GlobalMessageActivity activity = open();
        DanmuInputDialog dialog = openDanmuInput(activity);
        // An empty field shows a toast, keeps the dialog, and sends nothing.
        dialog.sendText.performClick();
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertTrue(MessageRoutes.danmus(app.backend.state()).isEmpty());
    }

    /** Taps the bar's 发送弹幕 and returns the input dialog once its view is made. */
    private DanmuInputDialog openDanmuInput(GlobalMessageActivity activity) {
        ((GlobalMessageBinding) activity.getMBinding()).tvDanmuSend.performClick();
        DanmuInputDialog[] dialog = new DanmuInputDialog[1];
        // The wait also requires `sendText` to be non-null, which means the dialog's view has been
        // bound and can be tapped.
        AppMain.waitFor(() -> (dialog[0] = (DanmuInputDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(GlobalMessageActivity.DANMU_TAG)) != null && dialog[0].sendText != null);
        return dialog[0];
    }

    @Test
    public void lostSessionGivesTheError() throws Exception {
        app.signIn("13800000004", 1);
        LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
        // The token is replaced with one the backend does not know. It is saved before `open`, so
        // the started app sends it.
        login.setToken("no-such-token");
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        GlobalMessageActivity activity = open();
        new MessageSendCallback(activity).invoke("大家晚上好");
        // The failure surfaces in the view model's `errorMessage`, and nothing reaches the danmu
        // list.
        AppMain.waitFor(() -> activity.getMessageViewModel().errorMessage.getValue() != null);
        assertEquals("登录已失效，请重新登录", activity.getMessageViewModel().errorMessage.getValue());
        assertTrue(MessageRoutes.danmus(app.backend.state()).isEmpty());
    }
}
