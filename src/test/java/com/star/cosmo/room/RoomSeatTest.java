/*
 * Robolectric tests of the room's seat grid against the shared backend State and the TRTCVoiceRoom
 * layer. They cover taking or being refused a seat by tapping it, and using the own seat's
 * RoomActionSheet to leave the seat or switch the mic. Seat state is checked in several places:
 * RoomConfig's hasSeat flag and seat lists, the voice room's seat info list read by seatUser, the
 * view model's SeatBean, and the backend room's seats map. Grid position p is seat p + 1, so the
 * tests tap position 2 for seat 3. Other members join through their own voice room instances from
 * memberInRoom and exit them at the end.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.avatar.AvatarView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.time.Duration;

import home.RoomNavigationAction;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomConfig;
import room.dialog.RoomActionSheet;
import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * Entering a room, its seat grid (the seat page), taking and refusing a seat by tapping it, the seats
 * read again when none came, and the own-seat sheet (leave the seat, open and close the mic, the mic
 * refused without its permission).
 */
public class RoomSeatTest extends RoomTestBase {

    private RecyclerView grid(RoomBaseFragment2 fragment) {
        return fragment.seatAdapter.recyclerView;
    }

    /**
     * Taps the grid's seat at that position: the grid is laid out first, since a seat list that came
     * after the last layout leaves the grid's rows unbound until the next one.
     */
    private void tapSeat(RoomBaseFragment2 fragment, int position) {
        seatView(fragment, position).performClick();
    }

    /**
     * Measures the grid at exactly 1080 px wide and at most 1200 px high, lays it out at its
     * current left and top, then takes the bound holder's item view. A position with no bound
     * holder gives null and fails here.
     */
    private AvatarView seatView(RoomBaseFragment2 fragment, int position) {
        RecyclerView grid = grid(fragment);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getLeft() + grid.getMeasuredWidth(), grid.getTop() + grid.getMeasuredHeight());
        return (AvatarView) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the voice room's seat list through the shared TRTCVoiceRoom instance. The callback
     * writes into a one-element array, and the read relies on the callback having run by the time
     * waitFor(() -> true) returns. The index here is the seat number, so seat 3 is index 3, unlike
     * grid position 2. A free seat reads null.
     */
    private String seatUser(int index) {
        String[] user = new String[1];
        TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication())
                .getSeatInfoList(String.valueOf(room.id), (code, msg, list) -> user[0] = list.get(index).userId);
        waitFor(() -> true);
        return user[0];
    }

    @Test
    public void enteringShowsTheRoomAndItsSeats() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        TextView name = fragment.requireView().findViewById(R.id.tv_room_name);
        assertEquals(room.name, name.getText().toString());
        // the normal room's grid is its seat page's
        assertEquals(fragment.seatPage.requireView(), grid(fragment));
        // The normal room's grid holds 8 seats.
        assertEquals(8, grid(fragment).getAdapter().getItemCount());
        assertEquals(room.id, RoomConfig.getInstance().getRoomInfo().getRoom_id());
        // Entering also adds the test user to the backend room's online set.
        assertTrue(backend.state().room(room.id).online.contains(me.id));
    }

    @Test
    public void theHostOnSeatZeroShowsInTheBigHeadSeat() throws Exception {
        RoomBaseFragment2 fragment = openRoom(room.id);
        State.User owner = backend.state().users.get(room.ownerId);
        TRTCVoiceRoom host = memberInRoom(String.valueOf(owner.id), owner.nickname, room.id);
        // Seat 0 is the host seat. It shows in the separate main_seat view, not in the grid, and
        // RoomConfig keeps it as hostSeat.
        host.enterSeat(0, null);
        TextView name = fragment.requireView().findViewById(R.id.main_seat).findViewById(R.id.tv_seat_name);
        waitFor(() -> owner.nickname.equals(name.getText().toString()));
        assertEquals(String.valueOf(owner.id), RoomConfig.getInstance().hostSeat.getUserId());
        host.exitRoom(null);
    }

    /** Takes seat 3 by tapping it, then taps it again: the own-seat sheet opens. */
    private RoomActionSheet sitAndOpenOwnSeatSheet(RoomBaseFragment2 fragment) {
        tapSeat(fragment, 2);
        // Both the hasSeat flag and grid row 2 must show the test user before the second tap, or
        // that tap would be taken as a tap on a free seat.
        waitFor(() -> RoomConfig.getInstance().hasSeat
                && String.valueOf(me.id).equals(fragment.seatAdapter.getCurrentList().get(2).getUserId()));
        return openOwnSeatSheet(fragment);
    }

    /**
     * Taps the own seat and looks up the first RoomActionSheet among the parent manager's
     * fragments; it fails when none is there.
     */
    private RoomActionSheet openOwnSeatSheet(RoomBaseFragment2 fragment) {
        tapSeat(fragment, 2);
        waitFor(() -> true);
        RoomActionSheet sheet = (RoomActionSheet) fragment.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoomActionSheet).findFirst().orElse(null);
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void tappingAFreeSeatTakesItAndTheOwnSeatSheetLeavesIt() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        RoomActionSheet sheet = sitAndOpenOwnSeatSheet(fragment);
        // The same seat is checked three ways: in the voice room at index 3, in the backend's seat
        // 3 and in the view model's seat 3.
        assertEquals(String.valueOf(me.id), seatUser(3));
        assertEquals(me.id, backend.state().room(room.id).seats.get(3).userId);
        assertEquals(String.valueOf(me.id), fragment.getViewModel().getSeatBean(3).getUserId());
        // A freshly taken seat has the mic closed, so the sheet's mic button offers to open it.
        assertEquals("开麦", sheet.binding.tvMic.getText().toString());

        sheet.binding.tvKick.performClick();
        waitFor(() -> !RoomConfig.getInstance().hasSeat);
        assertNull(seatUser(3));
        // Leaving the seat also dismisses the sheet.
        assertFalse(sheet.isAdded());
        assertEquals(0, backend.state().room(room.id).seats.get(3).userId); // the backend lets the seat go too
    }

    @Test
    public void theOwnSeatShowsTheUsersNameToEveryMember() throws Exception {
        TRTCVoiceRoom other = memberInRoom("900001", "安娜", room.id);
        RoomBaseFragment2 fragment = openRoom(room.id);
        tapSeat(fragment, 2);
        waitFor(() -> String.valueOf(me.id).equals(fragment.seatAdapter.getCurrentList().get(2).getUserId()));
        assertEquals(me.nickname, seatView(fragment, 2).getTvName().getText().toString());
        String[] seen = new String[1];
        // The other member asks the voice room for the test user's profile. The name it gets must
        // be the nickname the grid shows, so every member sees the same name.
        other.getUserInfoList(java.util.List.of(String.valueOf(me.id)), (code, msg, users) -> seen[0] = users.get(0).userName);
        waitFor(() -> seen[0] != null);
        assertEquals(me.nickname, seen[0]);
        other.exitRoom(null);
    }

    @Test
    public void theOwnSeatSheetOpensTheMic() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomBaseFragment2 fragment = openRoom(room.id);
        RoomActionSheet sheet = sitAndOpenOwnSeatSheet(fragment);
        sheet.binding.tvMic.performClick();
        waitFor(() -> !sheet.isAdded());
        // Session mode 2 goes with the open mic and mode 3 with the closed mic, as the
        // isMicrophoneOn assertions pair them.
        assertEquals(2, RoomConfig.INSTANCE.getSession().state.mode);
        assertTrue(voiceRoom().isMicrophoneOn());

        RoomActionSheet open = openOwnSeatSheet(fragment);
        assertEquals("闭麦", open.binding.tvMic.getText().toString());
        open.binding.tvMic.performClick();
        waitFor(() -> !open.isAdded());
        assertEquals(3, RoomConfig.INSTANCE.getSession().state.mode);
        assertFalse(voiceRoom().isMicrophoneOn());

        // leaving the seat with the mic open: the next seat's sheet offers 开麦 again
        openOwnSeatSheet(fragment).binding.tvMic.performClick();
        // The mic is opened again before leaving, so the test can check the state left behind by
        // leaving with an open mic.
        waitFor(() -> RoomConfig.INSTANCE.getSession().state.mode == 2);
        openOwnSeatSheet(fragment).binding.tvKick.performClick();
        waitFor(() -> !RoomConfig.getInstance().hasSeat);
        // Taking the seat again after leaving with the mic open shows the closed-mic label.
        assertEquals("开麦", sitAndOpenOwnSeatSheet(fragment).binding.tvMic.getText().toString());
    }

    @Test
    public void theMicStaysClosedWhenItsPermissionIsRefused() {
        shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO);
        RoomBaseFragment2 fragment = openRoom(room.id);
        RoomActionSheet sheet = sitAndOpenOwnSeatSheet(fragment);
        sheet.binding.tvMic.performClick();
        waitFor(() -> !sheet.isAdded());
        assertEquals("权限被拒绝，请在设置中开启", ShadowToast.getTextOfLatestToast());
        // With the permission refused, the session stays in mode 3, the mic stays off and the seat
        // is kept.
        assertEquals(3, RoomConfig.INSTANCE.getSession().state.mode);
        assertFalse(voiceRoom().isMicrophoneOn());
        assertTrue(RoomConfig.getInstance().hasSeat);
    }

    @Test
    public void seatsThatNeverCameAreReadAgain() throws Exception {
        TRTCVoiceRoom other = memberInRoom("900001", "安娜", room.id);
        // The other member sits on seat 2, so the seats read later have a known user at grid index
        // 1.
        other.enterSeat(2, null);
        voiceRoom().logout(null); // the voice room session is gone: entering the voice room brings no seats
        // The room is entered the way the home list enters it: RoomNavigationAction is built from
        // a room JSON that holds only room_id. It starts RoomCommonActivity, and that intent is
        // taken from the shadow application and built as the activity under test.
        new RoomNavigationAction(new Gson().fromJson("{\"room_id\":" + room.id + "}", PartyListBean.Room.class))
                .invoke(String.valueOf(room.id));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(RoomCommonActivity.class, next[0]).setup();
        RoomBaseFragment2 fragment = controller.get().getRoomFragment();
        waitFor(() -> fragment.getViewModel().roomInfo.getValue() != null);
        // Right after entering, the grid has no seats.
        assertEquals(0, fragment.seatAdapter.getItemCount());
        // Idling the main looper for STATE_CHECK_DELAY_MS lets the fragment's delayed task run,
        // and after it the 8 seats arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomBaseFragment.STATE_CHECK_DELAY_MS));
        waitFor(() -> fragment.seatAdapter.getItemCount() == 8);
        assertEquals("900001", fragment.seatAdapter.getCurrentList().get(1).getUserId());
        other.exitRoom(null);
    }

    @Test
    public void aSeatSomeoneHoldsIsRefused() {
        // The seat is held on the backend before the room opens, so the tap finds it taken.
        State2.holdSeat(backend, room, 3, "13800000001");
        RoomBaseFragment2 fragment = openRoom(room.id);
        tapSeat(fragment, 2);
        waitFor(() -> "麦位已有人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RoomConfig.getInstance().hasSeat);
        // The refused seat stays empty in the voice room too.
        assertNull(seatUser(3));
    }
}
