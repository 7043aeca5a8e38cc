package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomConfig;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** Entering a room, its seat grid, and taking, refusing and leaving a seat by tapping it. */
public class RoomSeatTest extends RoomTestBase {

    private RecyclerView grid(RoomBaseFragment2 fragment) {
        return fragment.seatAdapter.recyclerView;
    }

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
        assertEquals(8, grid(fragment).getAdapter().getItemCount());
        assertEquals(room.id, RoomConfig.getInstance().getRoomInfo().getRoom_id());
        assertTrue(backend.state().room(room.id).online.contains(me.id));
    }

    @Test
    public void theHostOnSeatZeroShowsInTheBigHeadSeat() throws Exception {
        RoomBaseFragment2 fragment = openRoom(room.id);
        State.User owner = backend.state().users.get(room.ownerId);
        java.lang.reflect.Constructor<TRTCVoiceRoom> make = TRTCVoiceRoom.class.getDeclaredConstructor();
        make.setAccessible(true);
        TRTCVoiceRoom host = make.newInstance();
        host.login(1400000001, String.valueOf(owner.id), "sig", null);
        host.setSelfProfile(owner.nickname, "", null);
        host.enterRoom(room.id, null);
        host.enterSeat(0, null);
        TextView name = fragment.requireView().findViewById(R.id.main_seat).findViewById(R.id.tv_seat_name);
        waitFor(() -> owner.nickname.equals(name.getText().toString()));
        assertEquals(String.valueOf(owner.id), RoomConfig.getInstance().hostSeat.getUserId());
        host.exitRoom(null);
    }

    @Test
    public void tappingAFreeSeatTakesItAndTappingItAgainLeavesIt() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        grid(fragment).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> RoomConfig.getInstance().hasSeat);
        assertEquals(String.valueOf(me.id), seatUser(3));
        assertEquals(me.id, backend.state().room(room.id).seats.get(3).userId);
        assertEquals(String.valueOf(me.id), fragment.getViewModel().getSeatBean(3).getUserId());

        grid(fragment).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> !RoomConfig.getInstance().hasSeat);
        assertNull(seatUser(3));
    }

    @Test
    public void aSeatSomeoneHoldsIsRefused() {
        State2.holdSeat(backend, room, 3, "13800000001");
        RoomBaseFragment2 fragment = openRoom(room.id);
        grid(fragment).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> "麦位已有人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(RoomConfig.getInstance().hasSeat);
        assertNull(seatUser(3));
    }
}
