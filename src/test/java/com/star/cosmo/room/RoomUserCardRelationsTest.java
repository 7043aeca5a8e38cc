/*
 * Drives the room's title bar and a seated user's card against the Backend. Each test first edits
 * the signed-in user's follows or the room's relations in the backend state, then calls openRoom,
 * clicks views and waits for the answers to show. shown polls a fragment manager until a fragment
 * of the wanted class has a view, which is how the dialogs opened by clicks are found.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.common.view.RelationAvatarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import room.dialog.SeatActionDialog;
import room.dialog.VoiceRoomPersonalDialog;
import stubs.backend.J;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The user card opened from a seat shows the seated user's relations (at most three avatars); the title bar
 * follows the room's owner and its owner avatar opens the owner's card.
 */
public class RoomUserCardRelationsTest extends RoomTestBase {

    /**
     * Returns the first fragment of the type that has a view; waitFor fails the test at its
     * deadline, so this never returns null.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = manager.getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    @Test
    public void theTitleBarsFollowFollowsTheOwner() {
        // Removing the owner first makes the title start unfollowed whatever the backend seeded.
        me.follows.remove(room.ownerId);
        View title = openRoom(room.id).requireView().findViewById(R.id.live_title_view);
        TextView follow = title.findViewById(R.id.iv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The click goes to the backend; once the text reads followed, the backend state must hold
        // the owner and the latest toast must confirm.
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(me.follows.contains(room.ownerId));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowedOwnerShowsFollowedInTheTitleBar() {
        // Set before openRoom, so the room's first load already reports the follow.
        me.follows.add(room.ownerId);
        TextView follow = openRoom(room.id).requireView().findViewById(R.id.live_title_view).findViewById(R.id.iv_follow);
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void theTitleBarsOwnerAvatarOpensTheOwnersCard() {
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        fragment.requireView().findViewById(R.id.live_title_view).findViewById(R.id.iv_anchor_avatar).performClick();
        VoiceRoomPersonalDialog card = shown(fragment.getChildFragmentManager(), VoiceRoomPersonalDialog.class);
        TextView name = card.requireView().findViewById(R.id.tv_nickname);
        // The card's nickname fills in after its request returns, so the test waits for the
        // owner's nickname rather than asserting at once.
        waitFor(() -> backend.state().users.get(room.ownerId).nickname.contentEquals(name.getText()));
    }

    @Test
    public void theCardShowsThreeOfTheSeatedUsersRelations() {
        State.User owner = backend.state().users.get(room.ownerId);
        // Seats whichever of the two phones' users is not the owner, at seat 3.
        State.User other = State2.holdSeat(backend, room, 3,
                owner == backend.state().userOfPhone("13800000001") ? "13800000002" : "13800000001");
        // Adds relations from the seated user to other users with types 2, 3, 1, 1 in that order;
        // n ends as the number added, 4 when the backend has at least five users.
        int[] types = {2, 3, 1, 1};
        int n = 0;
        for (State.User u : backend.state().users.values()) {
            if (u != other && n < types.length) {
                room.cpRelations.add(J.o("user_id", other.id, "to_user_id", u.id, "relation_type", types[n++]));
            }
        }
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        // A used seat carrying other's id and index 3, matching what holdSeat put on the backend.
        SeatBean seat = new SeatBean();
        seat.setIndex(3);
        seat.setUserId(String.valueOf(other.id));
        seat.setUsed(true);
        fragment.openSeat(seat);
        ViewGroup actions = (ViewGroup) shown(fragment.getChildFragmentManager(), SeatActionDialog.class).requireView();
        // Clicks the action whose text is the profile-card label; every child of the dialog's root
        // must be a TextView, or the cast throws.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("资料卡".contentEquals(((TextView) actions.getChildAt(i)).getText())) {
                actions.getChildAt(i).performClick();
            }
        }
        VoiceRoomPersonalDialog card = shown(fragment.getChildFragmentManager(), VoiceRoomPersonalDialog.class);
        LinearLayout row = card.requireView().findViewById(R.id.ll_relation);
        waitFor(() -> row.getVisibility() == View.VISIBLE && row.getChildCount() > 0);
        // The row is capped at three avatars: with n = 4, min(3, 4) = 3.
        assertEquals(Math.min(3, n), row.getChildCount());
        assertEquals("闺蜜", ((RelationAvatarView) row.getChildAt(0)).getView().getText().toString());
        assertEquals("兄弟", ((RelationAvatarView) row.getChildAt(1)).getView().getText().toString());
    }
}
