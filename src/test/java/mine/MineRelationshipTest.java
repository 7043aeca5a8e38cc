package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.star.cosmo.mine.ui.relationship.RelationshipViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ktx.ViewModelLauncher;
import relationship.ui.LoadAttentionsBlock;
import relationship.ui.LoadContactsBlock;
import relationship.ui.LoadFansBlock;
import relationship.ui.LoadVisitLogBlock;
import relationship.ui.LoadVisitorsBlock;
import relationship.ui.RelationshipRepository;
import stubs.backend.Backend;
import stubs.backend.State;

/** The relationship lists (friends, following, fans, visitors, visit log) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineRelationshipTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private RelationshipViewModel viewModel() {
        RelationshipRepository repository = new RelationshipRepository();
        repository.api = MineTestSupport.userApi(backend);
        return new RelationshipViewModel(repository);
    }

    @Test
    public void friendsFollowingAndFansListsLoad() throws Exception {
        backend = MineTestSupport.startSignedIn();
        RelationshipViewModel vm = viewModel();
        ViewModelLauncher.launch(vm, new LoadContactsBlock(vm, 1, null));
        ViewModelLauncher.launch(vm, new LoadAttentionsBlock(vm, 1, null));
        ViewModelLauncher.launch(vm, new LoadFansBlock(vm, 1, null));
        MineTestSupport.waitFor(() -> vm.contactsData.getValue() != null && vm.attentionData.getValue() != null
                && vm.fansData.getValue() != null);
        assertEquals(null, vm.contactsError.getValue());
        assertEquals("博文", vm.contactsData.getValue().get(0).getNickname());
        assertEquals(1, vm.attentionData.getValue().size());
        assertEquals(2, vm.fansData.getValue().size());
    }

    @Test
    public void visitorsComePagedAndAnEmptyVisitLogIsAnEmptyList() throws Exception {
        backend = MineTestSupport.startSignedIn();
        State state = backend.state();
        State.User anna = state.userOfPhone(MineTestSupport.PHONE);
        for (int i = 0; i < 24; i++) {
            anna.guests.add(new long[] {state.newUser("1390000" + String.format("%04d", i), "访客" + i).id, state.now()});
        }
        RelationshipViewModel vm = viewModel();
        ViewModelLauncher.launch(vm, new LoadVisitorsBlock(vm, 2, null));
        MineTestSupport.waitFor(() -> vm.visitorList.getValue() != null);
        assertEquals(5, vm.visitorList.getValue().size());

        vm.visitorList.setValue(null);
        ViewModelLauncher.launch(vm, new LoadVisitLogBlock(vm, 1, null));
        MineTestSupport.waitFor(() -> vm.visitorList.getValue() != null);
        assertTrue(vm.visitorList.getValue().isEmpty());
    }
}
