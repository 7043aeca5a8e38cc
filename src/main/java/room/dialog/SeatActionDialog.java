/*
 * The sheet builds its rows in code, and each addAction row runs its action and then dismisses.
 * Seat calls go to the shared TRTCVoiceRoom instance, and their answers come back through answer()
 * toasts or the nested Callback. The lock and mute labels and targets are fixed by the
 * constructor's flags, so each opening offers the opposite of the state it was given. Other
 * dialogs open on the parent manager, so they outlive this sheet.
 */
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
 * (onMention gets the seat), open their card (VoiceRoomPersonalDialog: follow, kick out), clear the
 * seat's score (SeatManagerDialog), take them off the seat, lock or unlock the seat, mute or unmute it.
 */
public final class SeatActionDialog extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_FLAG = 0;
    public static final int DEFAULT_ROOM_CODE = 0;
    public static final int INITIAL_VALUE = 0;

    public final RoomInfoBean roomInfo;
    public final int roomId;
    public final int userId;
    /** The user on the seat, whom "抱TA下麦" takes off (refused for the room's owner). */
    public final int ownerId;
    public final int seatId;
    public final SeatBean seat;
    public final boolean locked;
    public final boolean muted;
    public final Function1<? super SeatBean, Unit> onMention;
    /** Told the action of a button that closes the sheet ("leave_seat" from app.common.async.ClickHandler). */
    public Function1<? super String, Unit> onAction;

    public SeatActionDialog(RoomInfoBean roomInfo, int userId, int seatIndex, SeatBean seat, boolean locked,
                            boolean muted, Function1<? super SeatBean, Unit> onMention) {
        this.roomInfo = roomInfo;
        this.roomId = roomInfo.getRoom_id();
        this.userId = userId;
        this.ownerId = userId;
        // seatIndex becomes seatId, the index that every seat call and SeatManagerDialog receive.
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
        addAction(list, "清除麦位计数", () -> {
            SeatManagerDialog manager = new SeatManagerDialog(roomInfo, seatId);
            manager.show(getParentFragmentManager(), manager.getTag());
        });
        // The kick's answer toasts 已抱下麦 on success, or the returned message on failure.
        addAction(list, "抱TA下麦", () -> voiceRoom().kickSeat(seatId, answer("已抱下麦")));
        addAction(list, "资料卡", () -> {
            VoiceRoomPersonalDialog card = new VoiceRoomPersonalDialog(roomInfo, seat, true);
            card.show(getParentFragmentManager(), card.getTag());
        });
        // closeSeat gets the inverse of locked: a sheet opened with locked true shows 解锁麦位 and
        // sends false.
        addAction(list, locked ? "解锁麦位" : "锁麦", () -> voiceRoom().closeSeat(seatId, !locked, answer(null)));
        addAction(list, muted ? "解除禁麦" : "禁麦", () -> voiceRoom().muteSeat(seatId, !muted, answer(null)));
        return list;
    }

    /**
     * Looked up on each call rather than stored; requireContext throws if the sheet is detached.
     */
    private TRTCVoiceRoom voiceRoom() {
        return TRTCVoiceRoom.sharedInstance(requireContext());
    }

    private TRTCVoiceRoomCallback.ActionCallback answer(String done) {
        // Toasts only when there is something to say. A failure shows msg, and a success shows
        // done unless it is null, so answer(null) with code 0 stays silent.
        return (code, msg) -> {
            if (code != 0 || done != null) {
                ToastHelper.INSTANCE.show(code == 0 ? done : msg);
            }
        };
    }

    /** The answer of a seat action started for this sheet: the result is shown and the sheet closes. */
    public static final class Callback implements TRTCVoiceRoomCallback.ActionCallback {
        public final SeatActionDialog dialog;

        public Callback(SeatActionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCallback(int code, String msg) {
            // Unlike answer(), a success always toasts here.
            ToastHelper.INSTANCE.show(code == 0 ? "已抱下麦" : msg);
            // The sheet may be gone by the time the answer arrives; dismissAllowingStateLoss also
            // works after its state is saved.
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The row's action runs before dismiss, while requireContext and the parent fragment manager
     * are still usable.
     */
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
