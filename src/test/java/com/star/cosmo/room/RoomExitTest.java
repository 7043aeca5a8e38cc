/*
 * Checks the room screen's ways out: after each one, the backend no longer lists the user online,
 * RoomConfig is disabled and the shared TRTCVoiceRoom reports room id -1. Each test opens a room
 * through RoomTestBase, then acts on a view or on the fragment's jump path. It polls with waitFor
 * until the backend and RoomConfig settle before asserting. Tests that move to another room
 * destroy the controller first, and only then read the next started activity's intent for its
 * extraRoomId.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.gift.RoomConfig;
import app.room.callbacks.SeatJoinAction;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** Leaving the room by its exit button or the title bar's back, a refused entry, and leaving it for another room. */
public class RoomExitTest extends RoomTestBase {

    @Test
    public void exitLeavesTheVoiceRoomAndTheBackendRoom() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_exit).performClick();
        // Waits on the backend's online list and on RoomConfig together, so the assertions below
        // run only once both have changed.
        waitFor(() -> !backend.state().room(room.id).online.contains(me.id) && !RoomConfig.getInstance().isEnabled());
        assertTrue(controller.get().isFinishing());
        assertEquals(-1, TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication()).getRoomId());
        assertFalse(RoomConfig.getInstance().isEnabled());
    }

    @Test
    public void theTitleBarsBackLeavesTheRoomAndTheSeat() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        // The grid is measured 1080 wide and laid out by hand so it binds its view holders;
        // without a layout, findViewHolderForAdapterPosition would return null.
        RecyclerView grid = fragment.seatAdapter.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Grid position 2 is backend seat 3, because the grid's positions run one behind the
        // backend's seat indexes.
        waitFor(() -> RoomConfig.getInstance().hasSeat && backend.state().room(room.id).seats.get(3).userId == me.id);
        fragment.requireView().findViewById(R.id.live_title_view).findViewById(R.id.btn_back).performClick();
        waitFor(() -> !backend.state().room(room.id).online.contains(me.id) && !RoomConfig.getInstance().isEnabled());
        assertNull(backend.state().room(room.id).seatOf(me.id));
        assertEquals(-1, voiceRoom().getRoomId());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRefusedEntryShowsTheServersMessageAndClosesTheRoom() {
        room.password = "1234";
        room.online.remove(me.id); // the seed's user was in this room
        RoomCommonActivity activity = startRoom(room.id);
        // startRoom gives no password, so the entry is refused and the activity finishes without
        // joining the voice room.
        waitFor(activity::isFinishing);
        assertEquals("房间密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, voiceRoom().getRoomId());
        assertFalse(backend.state().room(room.id).online.contains(me.id));
    }

    @Test
    public void jumpingLeavesThisRoomAndOpensTheOther() {
        State.Room other = null;
        // Keeps the last room in the map whose id differs from this one; any other room will do.
        for (State.Room r : backend.state().rooms.values()) {
            if (r.id != room.id) {
                other = r;
            }
        }
        int otherId = other.id;
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.jumpToRoom(String.valueOf(otherId));
        waitFor(() -> !backend.state().room(room.id).online.contains(me.id));
        assertTrue(controller.get().isFinishing());
        assertEquals(String.valueOf(otherId), fragment.pendingJumpRoom.getSecond());
        // Destroying the controller comes before reading the next started activity, whose intent
        // carries the target room as an int extra.
        controller.destroy();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(otherId, next.getIntExtra("extraRoomId", 0));
    }

    @Test
    public void goingToAnotherRoomLeavesThisOneForIt() {
        int otherId = otherRoom().id;
        RoomBaseFragment2 fragment = openRoom(room.id);
        new SeatJoinAction((MainRoomFragment) fragment, 0).invoke(otherId);
        waitFor(() -> controller.get().isFinishing() && !backend.state().room(room.id).online.contains(me.id));
        assertEquals(-1, TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication()).getRoomId());
        controller.destroy();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(otherId, next.getIntExtra("extraRoomId", 0));
    }

    @Test
    public void goingToTheRoomOneIsInStaysInIt() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        new SeatJoinAction((MainRoomFragment) fragment, 0).invoke(room.id);
        // Waits on a condition that already holds, relying on waitFor to let pending work run so
        // the toast can be read.
        waitFor(() -> true);
        assertEquals("你已在房间中", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        assertTrue(backend.state().room(room.id).online.contains(me.id));
    }

    /**
     * Returns the first room in the backend's map other than this test's room; a backend seeded
     * with a single room fails the test here.
     */
    private State.Room otherRoom() {
        for (State.Room r : backend.state().rooms.values()) {
            if (r.id != room.id) {
                return r;
            }
        }
        throw new AssertionError("one room only");
    }
}
