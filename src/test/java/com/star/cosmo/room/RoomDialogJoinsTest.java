package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import room.dialog.KickoutTimeDialog;
import room.dialog.LoudSpeakerDialog;
import room.dialog.SeatActionDialog;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** Room dialogs opened from the room screen's controls: the loudspeaker button, the seat card's kick-out. */
public class RoomDialogJoinsTest extends RoomTestBase {

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    @Test
    public void theLoudspeakerButtonOpensTheLoudspeaker() {
        RoomBaseFragment2 fragment = openRoom(room.id);
        fragment.requireView().findViewById(R.id.btn_loud_speaker).performClick();
        LoudSpeakerDialog dialog = shown(fragment.getChildFragmentManager(), LoudSpeakerDialog.class);
        TextView free = dialog.requireView().findViewById(R.id.tv_free);
        waitFor(() -> free.getText().length() > 0);
        assertEquals("剩余免费次数：" + me.smallBroadcast, free.getText().toString());
    }

    @Test
    public void anAdminKicksASeatedUserOutFromTheSeatCard() {
        room.admins.add(me.id);
        State.User owner = backend.state().users.get(room.ownerId);
        State.User other = State2.holdSeat(backend, room, 3, owner == backend.state().userOfPhone("13800000001") ? "13800000002" : "13800000001");
        MainRoomFragment fragment = (MainRoomFragment) openRoom(room.id);
        SeatBean seat = new SeatBean();
        seat.setIndex(3);
        seat.setUserId(String.valueOf(other.id));
        seat.setUsed(true);
        fragment.openSeat(seat);
        SeatActionDialog card = shown(fragment.getChildFragmentManager(), SeatActionDialog.class);
        ViewGroup actions = (ViewGroup) card.requireView();
        for (int i = 0; i < actions.getChildCount(); i++) {
            View action = actions.getChildAt(i);
            if ("踢出房间".contentEquals(((TextView) action).getText())) {
                action.performClick();
            }
        }
        KickoutTimeDialog kick = shown(fragment.getChildFragmentManager(), KickoutTimeDialog.class);
        kick.requireView().findViewById(R.id.time10).performClick();
        waitFor(() -> "踢出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.kicked.containsKey(other.id));
        assertFalse(room.online.contains(other.id));
    }
}
