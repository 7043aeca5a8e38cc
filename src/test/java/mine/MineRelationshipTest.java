package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drake.statelayout.Status;
import com.star.cosmo.mine.ui.relationship.RelationshipActivity;
import com.star.cosmo.mine.ui.relationship.VisitorsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import databinding.RelationshipTabBinding;
import relationship.ui.ContactListFragment;
import relationship.ui.FansListFragment;
import relationship.ui.RelationshipTabFragment;
import relationship.ui.VisitorListFragment;
import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.databinding.MineActivityRelationshipBinding;

/** The relationship lists of the Mine tab against the backend stand-in, signed in as 安娜. */
@RunWith(RobolectricTestRunner.class)
public class MineRelationshipTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    private static Fragment page(RelationshipActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void friendsFollowingAndFansListsLoad() throws Exception {
        backend = MineTestSupport.startSignedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationshipActivity.class);
        RelationshipActivity activity = Robolectric.buildActivity(RelationshipActivity.class, intent).setup().get();
        MineActivityRelationshipBinding binding = (MineActivityRelationshipBinding) activity.getMBinding();

        ContactListFragment friends = (ContactListFragment) page(activity, 0);
        MineTestSupport.waitFor(() -> friends.contacts.size() == 1);
        assertEquals("博文", friends.contacts.get(0).getNickname());

        binding.viewPager.setCurrentItem(1, false);
        MineTestSupport.waitFor(() -> page(activity, 1) != null && ((VisitorListFragment) page(activity, 1)).attentions.size() == 1);
        assertEquals("博文", ((VisitorListFragment) page(activity, 1)).attentions.get(0).getNickname());

        binding.viewPager.setCurrentItem(2, false);
        MineTestSupport.waitFor(() -> page(activity, 2) != null && ((FansListFragment) page(activity, 2)).fans.size() == 2);
        assertEquals(2, ((FansListFragment) page(activity, 2)).fans.size());
    }

    @Test
    public void visitorsPageTwoIsAppendedAndAnEmptyVisitLogShowsTheEmptyState() throws Exception {
        backend = MineTestSupport.startSignedIn();
        State state = backend.state();
        State.User anna = state.userOfPhone(MineTestSupport.PHONE);
        for (int i = 0; i < 24; i++) {
            State.User guest = state.newUser("1390000" + String.format("%04d", i), "访客" + i);
            anna.guests.add(new long[] {guest.id, state.now()});
        }
        ActivityController<VisitorsActivity> controller = Robolectric.buildActivity(VisitorsActivity.class).setup();
        VisitorsActivity activity = controller.get();

        RelationshipTabFragment visitors = (RelationshipTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        MineTestSupport.waitFor(() -> visitors.items.size() == 20);
        visitors.getAdapter().getLoadMoreModule().loadMoreToLoading();
        MineTestSupport.waitFor(() -> visitors.items.size() == 25);
        assertEquals(25, visitors.items.size());
        assertEquals(25, visitors.getAdapter().getData().size());

        ((MineActivityRelationshipBinding) activity.getMBinding()).viewPager.setCurrentItem(1, false);
        MineTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RelationshipTabFragment visitLog = (RelationshipTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RelationshipTabBinding tab = (RelationshipTabBinding) visitLog.getMBinding();
        MineTestSupport.waitFor(() -> tab.stateLayout.getStatus() == Status.EMPTY);
        assertEquals(Status.EMPTY, tab.stateLayout.getStatus());
        assertTrue(visitLog.items.isEmpty());
    }
}
