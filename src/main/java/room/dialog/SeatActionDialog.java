package room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import toast.ToastHelper;

/**
 * The host's or an admin's actions on another user's seat: mention the user in the chat
 * (onMention gets the seat), take them off the seat, lock or unlock the seat, mute or unmute it.
 */
public final class SeatActionDialog extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_FLAG = 0;

    public final RoomInfoBean roomInfo;
    public final int roomId;
    public final int userId;
    public final int seatId;
    public final SeatBean seat;
    public final boolean locked;
    public final boolean muted;
    public final Function1<? super SeatBean, Unit> onMention;

    public SeatActionDialog(RoomInfoBean roomInfo, int userId, int seatIndex, SeatBean seat, boolean locked,
                            boolean muted, Function1<? super SeatBean, Unit> onMention) {
        this.roomInfo = roomInfo;
        this.roomId = roomInfo.getRoom_id();
        this.userId = userId;
        this.seatId = seatIndex;
        this.seat = seat;
        this.locked = locked;
        this.muted = muted;
        this.onMention = onMention;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addAction(list, "@TA", () -> onMention.invoke(seat));
        addAction(list, "抱TA下麦", () -> voiceRoom().kickSeat(seatId, answer("已抱下麦")));
        addAction(list, locked ? "解锁麦位" : "锁麦", () -> voiceRoom().closeSeat(seatId, !locked, answer(null)));
        addAction(list, muted ? "解除禁麦" : "禁麦", () -> voiceRoom().muteSeat(seatId, !muted, answer(null)));
        return list;
    }

    private TRTCVoiceRoom voiceRoom() {
        return TRTCVoiceRoom.sharedInstance(requireContext());
    }

    private TRTCVoiceRoomCallback.ActionCallback answer(String done) {
        return (code, msg) -> {
            if (code != 0 || done != null) {
                ToastHelper.INSTANCE.show(code == 0 ? done : msg);
            }
        };
    }

    private void addAction(LinearLayout list, String label, Runnable action) {
        TextView item = new TextView(requireContext());
        item.setText(label);
        item.setPadding(48, 36, 48, 36);
        item.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        list.addView(item);
    }
}
