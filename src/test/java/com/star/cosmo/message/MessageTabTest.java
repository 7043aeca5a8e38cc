/*
 * Checks the main screen's messages tab in a started, signed-in app. It reads the interaction list
 * at tab 0 and the notices entry that starts the notices screen. A second test replaces the
 * session token before start, and the same list then ends in the error state with no messages.
 */
package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.message.ui.MessageFragment;
import com.star.cosmo.message.ui.interaction.InteractionFragment;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import databinding.FragmentInteractionBinding;
import userdata.UserSession;

/** The main screen's messages tab: its interaction lists by type and the notices entry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageTabTest {
    private final AppMain app = new AppMain();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void theListsStartEmptyAndTheNoticesOpen() throws Exception {
        app.signIn("13800000003", 1);
        app.start();
        // Index 2 of the main screen's tabs is the messages tab.
        MessageFragment tab = (MessageFragment) app.tab(2);
        assertEquals("点赞", tab.binding.tabLayout.getTabAt(0).getText().toString());
        // nobody liked or followed 晨曦 yet (their own likes and follows: SquareMomentActionsTest)
        InteractionFragment likes = app.interactions(0);
        // A freshly signed-in user has no interactions, so the list shows the empty state.
        assertEquals(Status.EMPTY, ((FragmentInteractionBinding) likes.binding).stateLayout.getStatus());

        tab.binding.tvNotice.performClick();
        Intent[] next = new Intent[1];
        // The started intent is consumed from the main screen's shadow and saved once it appears.
        AppMain.waitFor(() -> (next[0] = shadowOf(app.main).getNextStartedActivity()) != null);
        assertEquals("com.star.cosmo.message.ui.notice.NoticeMessageActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void lostSessionShowsTheErrorInTheTab() throws Exception {
        app.signIn("13800000003", 1);
        LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
        login.setToken("no-such-token");
        // The token is saved before `app.start`, so the started app loads the list with it.
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        app.start();
        InteractionFragment likes = app.interactions(0);
        FragmentInteractionBinding binding = (FragmentInteractionBinding) likes.binding;
        AppMain.waitFor(() -> binding.stateLayout.getStatus() == Status.ERROR);
        assertEquals(0, likes.messages.size());
    }
}
