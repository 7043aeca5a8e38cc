package mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.star.cosmo.business.ui.noble.NobleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nobleviews.ActivityNobleBinding;
import stubs.backend.Backend;

/** The Mine page and the pages it opens (noble), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    @Test
    public void noblePageShowsTheTiersAndItsPrivilegeOverlay() throws Exception {
        backend = MineTestSupport.startSignedIn();
        NobleActivity activity = Robolectric.buildActivity(NobleActivity.class).setup().get();
        ActivityNobleBinding binding = (ActivityNobleBinding) activity.getMBinding();
        assertEquals(7, binding.tabLayout.getTabCount());
        binding.tabLayout.getTabAt(3).select();
        MineTestSupport.waitFor(() -> binding.banner.getCurrentItem() == 3);
        assertEquals(3, binding.banner.getCurrentItem());

        binding.privilege.performClick();
        assertEquals(View.VISIBLE, binding.overlayView.getVisibility());
        binding.close.performClick();
        assertEquals(View.GONE, binding.overlayView.getVisibility());
    }
}
