package com.star.cosmo.room.ui.roombase;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.star.cosmo.room.bean.SeatBean;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import app.room.callbacks.RoomConnectCallback;

/**
 * The base of the room screens' seat part: the room's view model (shared with the activity), the
 * seat the user tapped, and seat taking through the voice room. The screens show the seat menu and
 * the seated user's card. Written with only what the shared click listeners call (account helper);
 * the room area's fuller fragment replaces it.
 */
public abstract class RoomBaseFragment extends Fragment {
    public static final int SEAT_REQUEST = 0;
    public static int debugFlag;

    public RoomBaseViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(RoomBaseViewModel.class);
    }

    /** The index of the seat tapped last, -1 when none. */
    public int getSeatIndex() {
        SeatBean seat = getViewModel().selectedSeat.getValue();
        return seat == null ? -1 : seat.getIndex();
    }

    public TRTCVoiceRoom seatController() {
        return TRTCVoiceRoom.sharedInstance(requireContext());
    }

    /** Takes the tapped seat; the room is loaded again when the voice room answers. */
    public void takeSeat(int code) {
        seatController().enterSeat(getSeatIndex(), new RoomConnectCallback(this, code));
    }

    /** Shows the menu of the user's own seat (index: the menu's first entry). */
    public abstract void showSeatMenu(int index);

    /** Opens the card of the user on a seat. */
    public abstract void openSeat(SeatBean seat);
}
