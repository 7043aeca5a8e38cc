/*
 * Adds one interaction list of a given type onto the main screen of a started app and checks how
 * it handles a session whose token the backend does not know. `open` can replace the saved token
 * first, so that the app starts with it. The local `await` drives the main looper until a
 * condition holds or 30 seconds pass.
 */
package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.message.ui.interaction.InteractionFragment;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import databinding.FragmentInteractionBinding;
import userdata.UserSession;

/** An interaction messages list (InteractionFragment) against the backend stand-in (its rows: SquareMomentActionsTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InteractionListTest {
    private final AppMain app = new AppMain();

    /** The app from its start to the main screen, which then shows the list of one type (its view model from app.di). */
    private InteractionFragment open(String token, int type) throws Exception {
        // A null token keeps the session from sign-in unchanged.
        if (token != null) {
            LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
            login.setToken(token);
            UserSession.Companion.getInstance().saveLoginUserInfo(login);
        }
        MainActivity main = app.start();
        InteractionFragment fragment = InteractionFragment.InteractionFragmentFactory.newInstance(type);
        // `commitNow` attaches the fragment and creates its view before it is returned, so its
        // binding is usable at once.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void lostSessionShowsTheError() throws Exception {
        app.signIn("13800000002", 1);
        InteractionFragment fragment = open("no-such-token", 1);
        FragmentInteractionBinding binding = (FragmentInteractionBinding) fragment.binding;
        await(() -> binding.stateLayout.getStatus() == Status.ERROR);
        // On the error state the list holds no messages.
        assertEquals(0, fragment.messages.size());
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * Polls up to 30 seconds. Each pass runs 20 ms of main-looper time and then checks the
     * condition. A 20 ms real sleep between passes lets background threads answer. Timing out
     * throws `AssertionError`.
     */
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
