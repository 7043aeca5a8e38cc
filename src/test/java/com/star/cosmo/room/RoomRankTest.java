/*
 * Opens the room's rank screen from the room screen, rebuilds the started VoiceRoomRankActivity
 * from its intent and reads the pages of its ViewPager2. Which pages exist depends on the user's
 * role. An admin gets 8 pages, among them online users, charm, wealth and a kicked list, while a
 * plain listener gets 2 love pages. page switches the pager and polls the activity's fragments for
 * one of the wanted type that has a view; rows waits for a page's RecyclerView adapter to hold
 * rows. Gift records seeded with given feed the charm, wealth and love ranks.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.star.cosmo.room.bean.CharmBean;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.room.rank.GiftRankFragment;
import app.room.rank.LoveRankFragment;
import app.room.rank.OnlineUsersFragment;
import app.room.rank.RankFragment;
import app.room.rank.RankListFragment;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** The room's rank screen, opened by the title bar's rank entry of the room screen. */
public class RoomRankTest extends RoomTestBase {

    private ActivityController<VoiceRoomRankActivity> openRanks() {
        openRoom(room.id).requireView().findViewById(R.id.ll_rank).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that finally arrives.
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(VoiceRoomRankActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(room.id, next[0].getIntExtra("roomId", 0));
        // Robolectric only records the started intent, so the rank activity is built from that
        // intent and set up by hand.
        return Robolectric.buildActivity(VoiceRoomRankActivity.class, next[0]).setup();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(VoiceRoomRankActivity screen, Class<T> type, int position) {
        ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.vp_rank)).setCurrentItem(position, false);
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static BaseQuickAdapter<?, ?> rows(Fragment page, int listId) {
        RecyclerView list = page.requireView().findViewById(listId);
        // Waits for at least one row, so a page that is expected to be empty cannot be read
        // through this helper.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** A gift of mine in the room, given now. */
    private void given(int to, int giftId, long value) {
        State.GiftRecord gift = new State.GiftRecord();
        gift.roomId = room.id;
        gift.senderId = me.id;
        gift.receiverId = to;
        gift.giftId = giftId;
        gift.num = 1;
        gift.value = value;
        gift.time = backend.state().now();
        backend.state().giftRecords.add(gift);
    }

    @Test
    public void anAdminSeesTheOnlineUsersAndTheCharmAndWealthRanks() {
        room.admins.add(me.id);
        // Seats whichever of two seeded users is not the room's owner at seat 2, so the gift below
        // has a receiver other than the owner.
        State.User other = State2.holdSeat(backend, room, 2, room.ownerId == backend.state().userOfPhone("13800000001").id ? "13800000002" : "13800000001");
        // Gives the first gift id in the backend's map, worth 100, from the user to that seated
        // member.
        given(other.id, backend.state().gifts.keySet().iterator().next(), 100);
        ActivityController<VoiceRoomRankActivity> ranks = openRanks();
        VoiceRoomRankActivity screen = ranks.get();
        assertEquals(8, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.vp_rank)).getAdapter().getItemCount());
        BaseQuickAdapter<?, ?> online = rows(page(screen, OnlineUsersFragment.class, 0), R.id.rv_list);
        // Every user the backend room lists online must be loaded before the list is searched for
        // the seated member.
        waitFor(() -> online.getData().size() == room.online.size());
        boolean listed = false;
        for (Object u : online.getData()) {
            listed |= ((OnlineUserBean.User) u).getUser_id() == other.id;
        }
        assertEquals(true, listed);
        BaseQuickAdapter<?, ?> charm = rows(page(screen, RankFragment.class, 2), R.id.rv_list);
        // The receiver of the only gift heads the charm rank.
        assertEquals(other.id, ((CharmBean.CharmBeanItem) charm.getData().get(0)).getReceiver_user_info().getUser_id());
        // 财富榜 ranks the giver
        TextView top = page(screen, GiftRankFragment.class, 5).requireView().findViewById(R.id.tv_top1);
        waitFor(() -> top.getText().length() > 0);
        assertEquals(me.nickname, top.getText().toString());
        ranks.pause().stop().destroy();
    }

    @Test
    public void anAdminSeesTheKickedUsersOnOpeningTheBanList() {
        room.admins.add(me.id);
        java.util.List<Integer> kicked = new java.util.ArrayList<>();
        for (State.User u : backend.state().users.values()) {
            if (u.id != me.id && u.id != room.ownerId && kicked.size() < 2) {
                kicked.add(u.id);
                // Kicks up to two users who are neither the user nor the owner, until 600 past the
                // backend's now.
                room.kicked.put(u.id, backend.state().now() + 600);
            }
        }
        ActivityController<VoiceRoomRankActivity> ranks = openRanks();
        BaseQuickAdapter<?, ?> banned = rows(page(ranks.get(), RankListFragment.class, 6), R.id.rv_list);
        java.util.List<Integer> listed = new java.util.ArrayList<>();
        for (Object u : banned.getData()) {
            listed.add(((OnlineUserBean.User) u).getUser_id());
        }
        // The lists are compared as they are, so the ban page must keep the order in which the
        // users were kicked.
        assertEquals(kicked, listed);
        ranks.pause().stop().destroy();
    }

    @Test
    public void aListenerSeesOnlyTheLovePagesEmptyWithoutLoveGifts() {
        ActivityController<VoiceRoomRankActivity> ranks = openRanks();
        VoiceRoomRankActivity screen = ranks.get();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.vp_rank)).getAdapter().getItemCount());
        LoveRankFragment love = page(screen, LoveRankFragment.class, 0);
        RecyclerView list = love.requireView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null);
        // No gift was seeded, so the love page's adapter holds no rows.
        assertEquals(0, list.getAdapter().getItemCount());
        ranks.pause().stop().destroy();
    }

    @Test
    public void aLoveGiftJustGivenIsSecondsAgo() {
        // Picks the first gift priced at 520 or more; the love page lists it.
        State.Gift car = backend.state().gifts.values().stream().filter(g -> g.price >= 520).findFirst().get();
        given(room.ownerId, car.id, car.price);
        ActivityController<VoiceRoomRankActivity> ranks = openRanks();
        RecyclerView list = page(ranks.get(), LoveRankFragment.class, 0).requireView().findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        String ago = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        // A gift stamped with the backend's now shows its age in seconds, as digits followed by
        // "秒前".
        assertTrue(ago, ago.matches("\\d+ 秒前"));
        ranks.pause().stop().destroy();
    }
}
