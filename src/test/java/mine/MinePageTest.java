package mine;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.RelationStatistics;
import com.star.cosmo.mine.ui.MineViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mine.ui.MineApiHolder;
import stubs.backend.Backend;

/** The Mine page's data: the user's card and the relation counts, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinePageTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void mineTabLoadsTheCardAndTheCounts() throws Exception {
        backend = MineTestSupport.startSignedIn();
        MineApiHolder holder = new MineApiHolder();
        holder.api = MineTestSupport.userApi(backend);
        MineViewModel vm = new MineViewModel(holder);
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<RelationStatistics> counts = new ArrayList<>();
        vm.loadUserInfo();
        vm.loadLiveRoom();
        vm.loadRelationStatistics(new LiveRequestCallback<RelationStatistics>(owner) {
            @Override
            public void onSuccessful(BaseResponse<RelationStatistics> response) {
                counts.add(response.getData());
            }
        });
        MineTestSupport.waitFor(() -> vm.userInfo.getValue() != null && !counts.isEmpty() && vm.liveRoomId.getValue() != null);
        assertEquals("安娜", vm.userInfo.getValue().getNickname());
        assertEquals(2, counts.get(0).getFans());
        assertEquals(1, counts.get(0).getFriends());
        assertEquals(1, counts.get(0).getVisitor());
        assertEquals(backend.state().userOfPhone(MineTestSupport.PHONE).id, vm.userInfo.getValue().getUserId());
    }
}
