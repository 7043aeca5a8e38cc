/*
 * Tests the bind-channel pop-up shown by the main screen. Each test starts the main screen for its
 * own phone number through MainStart, waits until the pop-up fragment with ChannelBindHelper's tag
 * is attached and has a view, then types a code and confirms. A known code is stored on the
 * backend's user and closes the pop-up. An unknown code shows the server's message and leaves the
 * same pop-up open.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.main.ui.ChannelBindHelper;
import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import top.hbsfes.tali.R;

/** The bind-channel pop-up the main screen shows at start to a user with no channel bound. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindChannelTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        // Ends the started app and its backend after every test.
        start.stop();
    }

    /** The pop-up once shown, with the code typed and confirmed. */
    private DialogFragment typeAndConfirm(MainActivity main, String code) throws Exception {
        // A one-element array lets the lambda hand the found fragment back, since captured locals
        // must be effectively final.
        DialogFragment[] shown = new DialogFragment[1];
        // Needs both the tag lookup and a created view, because the fields are read from the view
        // next.
        MainStart.await(() -> (shown[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ChannelBindHelper.TAG)) != null && shown[0].getView() != null);
        DialogFragment dialog = shown[0];
        ((EditText) dialog.requireView().findViewById(R.id.et_input)).setText(code);
        dialog.requireView().findViewById(R.id.confirm).performClick();
        return dialog;
    }

    @Test
    public void aKnownCodeIsBoundAndClosesThePopUp() throws Exception {
        MainActivity main = start.start("13900000093");
        typeAndConfirm(main, "CH2024");
        MainStart.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        MainStart.await(() -> main.getSupportFragmentManager().findFragmentByTag(ChannelBindHelper.TAG) == null);
        assertEquals("CH2024", start.user.channelCode);
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAndKeepsThePopUp() throws Exception {
        MainActivity main = start.start("13900000094");
        DialogFragment dialog = typeAndConfirm(main, "NOPE");
        MainStart.await(() -> "渠道码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The very same fragment instance is still attached, so the pop-up was not closed or shown
        // again.
        assertSame(dialog, main.getSupportFragmentManager().findFragmentByTag(ChannelBindHelper.TAG));
        // The refused code left the backend's user without a channel.
        assertNull(start.user.channelCode);
    }
}
