package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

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
import stubs.backend.MessageRoutes;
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

    /** The interaction list the tab shows on its page at that index. */
    private InteractionFragment page(MessageFragment tab, int index) {
        tab.binding.tabLayout.getTabAt(index).select();
        InteractionFragment[] found = new InteractionFragment[1];
        AppMain.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof InteractionFragment && ((InteractionFragment) f).type == MessageFragment.Companion.getINTERACTION_TYPES()[index]
                        && f.getView() != null) {
                    found[0] = (InteractionFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void likesAndFollowsListsAndTheNotices() throws Exception {
        app.signIn("13800000003", 1);
        MessageRoutes.addInteraction(app.backend.state(), 1,
                "{\"fromUserId\":{\"userId\":7,\"userNickname\":\"小满\",\"avatar\":\"\"},\"message\":\"赞了你的动态\"}", 1_700_000_000L);
        MessageRoutes.addInteraction(app.backend.state(), 2, "{\"attentionAvatar\":\"\",\"nickname\":\"阿青\",\"message\":\"关注了你\"}",
                1_700_000_100L);
        app.start();
        MessageFragment tab = (MessageFragment) app.tab(2);
        assertEquals("点赞", tab.binding.tabLayout.getTabAt(0).getText().toString());
        InteractionFragment likes = page(tab, 0);
        AppMain.waitFor(() -> likes.messages.size() == 1);
        InteractionFragment follows = page(tab, 1);
        AppMain.waitFor(() -> follows.messages.size() == 1);

        tab.binding.tvNotice.performClick();
        Intent[] next = new Intent[1];
        AppMain.waitFor(() -> (next[0] = shadowOf(app.main).getNextStartedActivity()) != null);
        assertEquals("com.star.cosmo.message.ui.notice.NoticeMessageActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void lostSessionShowsTheErrorInTheTab() throws Exception {
        app.signIn("13800000003", 1);
        LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
        login.setToken("no-such-token");
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        app.start();
        InteractionFragment likes = page((MessageFragment) app.tab(2), 0);
        FragmentInteractionBinding binding = (FragmentInteractionBinding) likes.binding;
        AppMain.waitFor(() -> binding.stateLayout.getStatus() == Status.ERROR);
        assertEquals(0, likes.messages.size());
    }
}
