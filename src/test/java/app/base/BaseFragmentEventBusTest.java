/*
 * Robolectric test of BaseFragment's EventBus handling. It expects fragments whose class carries
 * @TypeMarker to be registered as subscribers, others not to be, and a marked fragment to be
 * unregistered when it is removed. It adds one fragment of each kind to a resumed activity, posts
 * a String on the default bus, and checks both the recorded calls and the bus's registrations.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import state.TypeMarker;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentEventBusTest {

    /**
     * Records each lifecycle hook and each String event in order, so the lists show what the base
     * class called.
     */
    public static class PlainFragment extends BaseFragment<ViewBinding, BaseViewModel> {
        final List<String> calls = new ArrayList<>();

        @Override
        public ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(requireContext());
            // ViewBinding has a single method, getRoot, so a lambda that returns a new FrameLayout
            // is enough.
            return () -> root;
        }

        @Override
        public void initView(ViewBinding binding) {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Subscribe
        public void onEvent(String event) {
            calls.add(event);
        }
    }

    /**
     * Differs from PlainFragment only by the annotation, so any difference in the results comes
     * from it.
     */
    @TypeMarker
    public static class MarkedFragment extends PlainFragment {
    }

    @Test
    public void onlyTypeMarkedFragmentsAreRegisteredUntilDestroyed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlainFragment plain = new PlainFragment();
        MarkedFragment marked = new MarkedFragment();
        // commitNow runs the transaction synchronously, bringing both fragments up to the
        // activity's resumed state before the post.
        activity.getSupportFragmentManager().beginTransaction()
                .add(plain, "plain").add(marked, "marked").commitNow();

        // The default bus delivers on the posting thread, so the event has been recorded before
        // the asserts run.
        EventBus.getDefault().post("event");

        // plain got both hooks but no event, which shows it was never registered.
        assertEquals(List.of("initView", "initData"), plain.calls);
        assertEquals(List.of("initView", "initData", "event"), marked.calls);
        assertFalse(EventBus.getDefault().isRegistered(plain));
        assertTrue(EventBus.getDefault().isRegistered(marked));

        // Removing the marked fragment destroys it, which is when it should be unregistered; this
        // also leaves the shared default bus without it.
        activity.getSupportFragmentManager().beginTransaction().remove(marked).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(marked));
    }
}
