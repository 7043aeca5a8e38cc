/*
 * Checks the relationship screens opened from the mine tab, each test building the app through
 * MineApp. start() signs in and launches in one step, while prepare() then launch() lets a test
 * edit the backend state before the app starts. Each list is read only after MineApp.waitFor has
 * run the main looper until the expected size or empty status shows.
 */
package mine;

import static org.junit.Assert.assertEquals;

import com.star.cosmo.mine.ui.MineFragment;
import com.star.cosmo.mine.ui.relationship.RelationshipActivity;
import com.star.cosmo.mine.ui.relationship.VisitorsActivity;

import com.drake.statelayout.Status;

import databinding.RelationshipTabBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import relationship.ui.ContactListFragment;
import relationship.ui.FansListFragment;
import relationship.ui.RelationshipTabFragment;
import relationship.ui.VisitorListFragment;
import stubs.backend.State;

/** The relationship lists from the app's start: main screen, mine tab, then the counts' panels. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineRelationshipTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own MineApp, backend
     * and list of screens.
     */
    private final MineApp app = new MineApp();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones too: it destroys the screens newest first, clears the
        // session and shuts the backend down.
        app.stop();
    }

    @Test
    public void friendsFollowingAndFansListsLoad() throws Exception {
        app.start();
        MineFragment mine = app.mineTab();
        // click() returns the screen the panel's click started, already set up, with the looper
        // idled.
        RelationshipActivity friends = app.click(mine.getMBinding().friendsPanel);
        ContactListFragment contacts = MineApp.page(friends, ContactListFragment.class);
        MineApp.waitFor(() -> !contacts.contacts.isEmpty());
        // The friends route lists only users she follows who follow her back.
        assertEquals("博文", contacts.contacts.get(0).getNickname());

        RelationshipActivity followingScreen = app.click(mine.getMBinding().attentionPanel);
        VisitorListFragment following = MineApp.page(followingScreen, VisitorListFragment.class);
        MineApp.waitFor(() -> following.attentions.size() == 1);
        assertEquals(1, following.attentions.size());

        RelationshipActivity fansScreen = app.click(mine.getMBinding().fansPanel);
        FansListFragment fans = MineApp.page(fansScreen, FansListFragment.class);
        MineApp.waitFor(() -> fans.fans.size() == 2);
        assertEquals(2, fans.fans.size());
    }

    @Test
    public void aUserWithoutFriendsSeesTheEmptyState() throws Exception {
        app.prepare();
        // With her follows cleared before launch, there are no mutual follows, so the friends
        // route returns no rows.
        app.backend.state().userOfPhone(MineApp.PHONE).follows.clear();
        app.launch();
        RelationshipActivity friends = app.click(app.mineTab().getMBinding().friendsPanel);
        ContactListFragment contacts = MineApp.page(friends, ContactListFragment.class);
        databinding.RelationshipListBinding binding = (databinding.RelationshipListBinding) contacts.binding;
        MineApp.waitFor(() -> binding.stateLayout.getStatus() == Status.EMPTY);
        assertEquals(Status.EMPTY, binding.stateLayout.getStatus());
        assertEquals(0, contacts.contacts.size());
    }

    @Test
    public void visitorsComePagedAndAnEmptyVisitLogShowsTheEmptyState() throws Exception {
        app.prepare();
        State state = app.backend.state();
        State.User anna = state.userOfPhone(MineApp.PHONE);
        // Adds 24 visitors, each a new user at the state's current time. The first wait expects a
        // page of 20, and the later check for 25 means the state already held one visitor: 20
        // first, then 5 after loading more.
        for (int i = 0; i < 24; i++) {
            anna.guests.add(new long[] {state.newUser("1390000" + String.format("%04d", i), "访客" + i).id, state.now()});
        }
        app.launch();
        app.click(app.mineTab().getMBinding().visitorPanel);
        // recreated (a rotation): the first tab still pages the visitors, not the visit log
        VisitorsActivity screen = (VisitorsActivity) app.screens.get(app.screens.size() - 1).recreate().get();
        RelationshipTabFragment visitors = MineApp.page(screen, RelationshipTabFragment.class);
        MineApp.waitFor(() -> visitors.items.size() == 20);
        visitors.getAdapter().getLoadMoreModule().loadMoreToLoading();
        MineApp.waitFor(() -> visitors.items.size() == 25);
        assertEquals(25, visitors.items.size());

        screen.getMBinding().tabLayout.getTabAt(1).select();
        MineApp.idle();
        // Selecting tab 1 adds a second RelationshipTabFragment, found as the one that is not the
        // visitors page.
        RelationshipTabFragment visitLog = (RelationshipTabFragment) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f != visitors).findFirst().get();
        RelationshipTabBinding binding = (RelationshipTabBinding) visitLog.mBinding;
        // The visit log is built from other users' guest logs, and the test expects none naming
        // her in this state.
        MineApp.waitFor(() -> binding.stateLayout.getStatus() == Status.EMPTY);
        assertEquals(Status.EMPTY, binding.stateLayout.getStatus());
        assertEquals(0, visitLog.items.size());

        // the toolbar's back arrow (relationship.ui.ActionClickListener, type 0) closes the screen
        android.widget.ImageButton back = null;
        // The back arrow is found by type among the toolbar's children; if there are several, the
        // last one is kept.
        for (int i = 0; i < screen.getMBinding().toolbar.getChildCount(); i++) {
            if (screen.getMBinding().toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                back = (android.widget.ImageButton) screen.getMBinding().toolbar.getChildAt(i);
            }
        }
        back.performClick();
        // Finishing is checked right after the click, without running the looper.
        org.junit.Assert.assertTrue(screen.isFinishing());
    }
}
