/*
 * Opens the user home page by its route over a launched app and checks what it loads and sends.
 * Each test calls MainStart.prepare first, because the private open launches the app and needs the
 * session stored already; tearDown stops the start. Results arrive asynchronously, so the checks
 * wait on view text or on the latest toast.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;
import top.hbsfes.tali.R;

/** The user home page the routes open with "extraCommon", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalHomePageTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** The screen the route opens for [userId]; its view model comes from the app's DI. */
    private PersonalHomePageActivity open(int userId) throws Exception {
        // launch sets start.app, which the route's intent is built on.
        start.launch();
        return start.open(ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId),
                PersonalHomePageActivity.class).setup().get();
    }

    @Test
    public void showsTheUserAndFollowsThem() throws Exception {
        start.prepare("13900000041");
        State.User anna = start.backend.state().userOfPhone("13800000001");
        PersonalHomePageActivity page = open(anna.id);
        TextView nickname = page.findViewById(R.id.tvNickname);
        MainStart.await(() -> nickname.getText().length() > 0);
        assertEquals(anna.nickname, nickname.getText().toString());
        TextView follow = page.findViewById(R.id.tvFollow);
        follow.performClick();
        // The follow button's text changes only after the server answers, and by then the backend
        // record holds the follow.
        MainStart.await(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(start.user.follows.contains(anna.id));
    }

    @Test
    public void anUnknownUserGetsTheServersMessage() throws Exception {
        start.prepare("13900000042");
        // No user has this id in the backend, and the server's refusal comes back as a toast.
        open(987654);
        MainStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
