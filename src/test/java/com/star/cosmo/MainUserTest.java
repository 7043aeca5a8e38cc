/*
 * Tests MainViewModel's follow, gift-wall and couple requests by driving the real main screen
 * through MainStart. Each test signs in with a phone that no other test in this class uses, and
 * tearDown stops the start so the session, voice room and backend are reset. Requests answer
 * asynchronously, so every check first waits with MainStart.await for a LiveData value or some
 * view text. Tests that seed backend state call prepare, change the state and only then launch, so
 * the first fetch already sees the seeded data.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.main.ui.MainViewModel;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.main.user.RelationActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.State;

/** What MainViewModel serves, from the main screen: follow, gift wall, the relation screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainUserTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void followAndUnfollow() throws Exception {
        // This is the view model the main screen obtained, so its LiveData fields carry the
        // answers to the requests made here.
        MainViewModel vm = start.start("13900000011").getViewModel();
        State.User anna = start.backend.state().userOfPhone("13800000001");
        vm.attention(anna.id);
        MainStart.await(() -> vm.getAttentionResult().getValue() != null);
        // start.user is the backend's record, so its follows list shows what the server stored.
        assertTrue(start.user.follows.contains(anna.id));
        vm.cancelAttention(anna.id);
        MainStart.await(() -> vm.getCancelAttentionResult().getValue() != null);
        // isEmpty is enough because the new user followed no one before; after the cancel the list
        // must be empty again.
        assertTrue(start.user.follows.isEmpty());
    }

    @Test
    public void followingYourselfShowsTheServersMessage() throws Exception {
        MainViewModel vm = start.start("13900000012").getViewModel();
        vm.attention(start.user.id);
        // The server refuses a follow of one's own id. Its message arrives in errorMessage, not in
        // attentionResult.
        MainStart.await(() -> vm.getErrorMessage().getValue() != null);
        assertEquals("不能关注自己", vm.getErrorMessage().getValue());
    }

    @Test
    public void giftWallCountsTheGiftsReceived() throws Exception {
        start.prepare("13900000013");
        State state = start.backend.state();
        // Any gift will do, so the first key of the gift table is used.
        int giftId = state.gifts.keySet().iterator().next();
        // Two records of the same gift from the same sender, with num 2 and 3. The wall groups
        // them into one entry whose count is 2 + 3 = 5.
        for (int n : new int[] {2, 3}) {
            State.GiftRecord g = new State.GiftRecord();
            g.receiverId = start.user.id;
            g.senderId = state.userOfPhone("13800000001").id;
            g.giftId = giftId;
            g.num = n;
            state.giftRecords.add(g);
        }
        // The app is launched only now, so both records exist before the wall is fetched.
        MainViewModel vm = start.launch().getViewModel();
        vm.fetchGiftWall(1, 20);
        MainStart.await(() -> vm.getGiftWallResult().getValue() != null);
        assertEquals(1, vm.getGiftWallResult().getValue().getList().size());
        assertEquals(5, vm.getGiftWallResult().getValue().getList().get(0).getCount());
    }

    @Test
    public void giftWallPageZeroGivesTheError() throws Exception {
        MainViewModel vm = start.start("13900000014").getViewModel();
        // Page numbers start at 1. Page 0 is refused and sets the gift-wall error LiveData.
        vm.fetchGiftWall(0, 20);
        MainStart.await(() -> vm.getGiftWallError().getValue() != null);
        assertEquals("分页参数错误", vm.getGiftWallError().getValue());
    }

    /** The relation screen as the user's home page opens it: the 亲密关系 entry of its 资料 tab. */
    private RelationActivity openRelation(int userId) throws Exception {
        PersonalHomePageActivity page = start.open(ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                .withInt("extraCommon", userId), PersonalHomePageActivity.class).setup().get();
        // The relation entry becomes visible only after the home page has loaded the user, so the
        // wait must come before the click.
        MainStart.await(() -> {
            android.view.View entry = page.findViewById(top.hbsfes.tali.R.id.tvRelation);
            return entry != null && entry.getVisibility() == android.view.View.VISIBLE;
        });
        page.findViewById(top.hbsfes.tali.R.id.tvRelation).performClick();
        return start.next(RelationActivity.class);
    }

    @Test
    public void relationScreenShowsTheCouples() throws Exception {
        start.prepare("13900000015");
        State state = start.backend.state();
        State.User anna = state.userOfPhone("13800000001");
        Map<String, Object> rel = new HashMap<>();
        rel.put("user_id", start.user.id);
        rel.put("to_user_id", anna.id);
        rel.put("relation_type", 1);
        // The relation is added to the first room in the backend's state. relation_type 1 shows as
        // the CP label asserted below.
        state.rooms.values().iterator().next().cpRelations.add(rel);
        MainActivity main = start.launch();
        RelationActivity relation = openRelation(start.user.id);
        android.widget.TextView right = relation.findViewById(top.hbsfes.tali.R.id.tvRight);
        MainStart.await(() -> right.getText().length() > 0);
        assertEquals(anna.nickname, right.getText().toString());
        assertEquals("CP", ((android.widget.TextView) relation.findViewById(top.hbsfes.tali.R.id.tvRelation)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = relation.findViewById(top.hbsfes.tali.R.id.rvList);
        // The list holds exactly the one seeded couple.
        MainStart.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void relationScreenOfAUserWithoutCoupleStaysEmpty() throws Exception {
        MainActivity main = start.start("13900000016");
        RelationActivity relation = openRelation(start.user.id);
        // ViewModelProvider on the activity returns the view model the activity already uses, so
        // its coupleListData is the data the screen loaded.
        MainViewModel vm = new androidx.lifecycle.ViewModelProvider(relation).get(MainViewModel.class);
        MainStart.await(() -> vm.getCoupleListData().getValue() != null);
        // With no relation seeded, the list has no rows and the partner's name view stays empty.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) relation.findViewById(top.hbsfes.tali.R.id.rvList)).getAdapter().getItemCount());
        assertEquals("", ((android.widget.TextView) relation.findViewById(top.hbsfes.tali.R.id.tvRight)).getText().toString());
    }
}
