/*
 * Shared click handler whose actionType selects one of seven actions on a target of a fixed class.
 * The actions are going back on the security verification screen (0) or the wallet screen (any
 * other value), opening a love-rank sender's home page (1), dismissing a LogUtils dialog (2), seat
 * actions from a seat dialog (3) and from a room fragment (4), and closing a list drawer (5).
 * Cases 3 and 4 read the current room session from RoomConfig.sessionHolder to decide what the
 * user may do, and a target of the wrong class throws ClassCastException.
 */
package app.account.ui;

import android.view.View;

import kotlin.collections.CollectionsKt;
import app.ktx.ViewModelLauncher;
import app.gift.RoomConfig;
import app.image.GlideImageLoader;
import invite.InviteSender;
import app.room.callbacks.RoomConnectCallback;
import app.room.callbacks.RoomMoveSeatAction;
import router.ArouterRouter;
import toast.ToastHelper;

import com.valtedor.account.ui.account.SecurityVerificationActivity;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.LogUtils;
import room.dialog.SeatActionCoroutine;
import room.dialog.SeatActionDialog;

import userdata.UserCardSource;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MultiActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RoomConfig.RoomSessionHolder sessionHolder = RoomConfig.sessionHolder;
        int actionType = this.actionType;
        // Starts true. Case 3 clears it when the session is neither guest nor host, and case 4
        // never changes it.
        boolean flag = true;
        Object target = this.target;
        switch (actionType) {
            case 0:
                SecurityVerificationActivity securityActivity = (SecurityVerificationActivity) target;
                int defaultIndex = SecurityVerificationActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(securityActivity, "this$0");
                securityActivity.onBackPressed();
                return;
            case 1:
                LoveRankBean.LoveRankBeanItem loveRankItem = (LoveRankBean.LoveRankBeanItem) target;
                Intrinsics.checkNotNullParameter(loveRankItem, "$item");
                // A sender id of 0 shows a toast reading "mystery person" and does not navigate.
                // Any other id, say 42, opens /module_main/PersonalHomePageActivity with 42 under
                // extraCommon.
                if (loveRankItem.getSender_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", loveRankItem.getSender_user_info().getUser_id()).navigation();
                }
                return;
            case 2:
                LogUtils dialog = (LogUtils) target;
                int drakerWord = LogUtils.DRAKER_WORD;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 3:
                SeatActionDialog seatDialog = (SeatActionDialog) target;
                int roomCode = SeatActionDialog.DEFAULT_ROOM_CODE;
                Intrinsics.checkNotNullParameter(seatDialog, "this$0");
                // If the session reports the dialog's owner as blocked, a warning toast says the
                // room owner cannot be removed from the seat, and nothing is launched.
                if (sessionHolder.current().isBlocked(seatDialog.ownerId)) {
                    ToastHelper.showWarning("无法抱下房主");
                    return;
                }
                if (!(sessionHolder.current().guest || sessionHolder.current().isHost())) {
                    flag = false;
                }
                SeatActionDialog.Callback callback = new SeatActionDialog.Callback(seatDialog);
                // The coroutine runs in the dialog's lifecycle scope, which is cancelled when that
                // lifecycle is destroyed. It receives the flag and a callback bound to the same
                // dialog.
                GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(seatDialog), null, 0, new SeatActionCoroutine(seatDialog, null, callback, flag), 3);
                return;
            case 4:
                RoomBaseFragment baseFragment = (RoomBaseFragment) target;
                int seatRequest = RoomBaseFragment.SEAT_REQUEST;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                SeatBean roomSeat = ((RoomBaseViewModel) baseFragment.getViewModel()).selectedSeat.getValue();
                if (roomSeat != null) {
                    String userId = roomSeat.getUserId();
                    // The flag is still true here, so this test passes only when the seat has a
                    // non-empty user id. A null or empty id, like a null selected seat, falls
                    // through to the self-seating steps below.
                    if (userId != null && userId.length() != 0 ? true : !flag) {
                        String seatUserId = roomSeat.getUserId();
                        sessionHolder.current();
                        // A seat that holds the current user opens the seat menu; for example, the
                        // id "42" when getSelfUserId returns 42.
                        if (Intrinsics.areEqual(seatUserId, String.valueOf(RoomConfig.getSelfUserId()))) {
                            baseFragment.showSeatMenu(0);
                            return;
                        }
                        // A user who is neither guest nor host sends an invite to the seated user,
                        // but only if UserCardSource has a card for that id; if not, the click
                        // does nothing.
                        if (!sessionHolder.current().guest && !sessionHolder.current().isHost()) {
                            String inviteeId = String.valueOf(roomSeat.getUserId());
                            if (UserCardSource.instance.get().getUser(inviteeId) == null) {
                                return;
                            }
                            List contacts = CollectionsKt.listOf(inviteeId);
                            InviteSender.send(inviteeId, UserCardSource.instance.getCurrentUser(), contacts, false);
                            return;
                        }
                        // Guests and hosts open the occupied seat.
                        baseFragment.openSeat(roomSeat);
                        return;
                    }
                }
                // Reached for an empty or unselected seat. A user already on a seat is moved, and
                // a user not on a seat calls takeSeat.
                if (sessionHolder.current().isOnSeat()) {
                    // The view-model move runs only when canMoveSeat allows it and the user is not
                    // the host. Otherwise the fragment's seat controller makes the move, with a
                    // RoomConnectCallback bound to this fragment.
                    if (((RoomBaseViewModel) baseFragment.getViewModel()).canMoveSeat() && !sessionHolder.current().isHost()) {
                        RoomBaseViewModel moveSeat = (RoomBaseViewModel) baseFragment.getViewModel();
                        int seatIndex = baseFragment.getSeatIndex();
                        moveSeat.getClass();
                        ViewModelLauncher.launch(moveSeat, new RoomMoveSeatAction(moveSeat, seatIndex, 0, null));
                    } else {
                        baseFragment.seatController().moveSeat(0, new RoomConnectCallback(baseFragment, 0));
                    }
                } else {
                    baseFragment.takeSeat(0);
                }
                return;
            case 5:
                ListDrawerPopupView drawerPopupView = (ListDrawerPopupView) target;
                int request = ListDrawerPopupView.REQUEST;
                Intrinsics.checkNotNullParameter(drawerPopupView, "this$0");
                ListDrawerPopupView.Listener listener = drawerPopupView.listener;
                if (listener != null) {
                    // The drawer only notifies its listener, so with no listener set the click has
                    // no effect.
                    listener.onDismiss();
                }
                return;
            default:
                WalletActivityV2 walletActivityV2 = (WalletActivityV2) target;
                int walletIndex = WalletActivityV2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(walletActivityV2, "this$0");
                walletActivityV2.onBackPressed();
                return;
        }
    }
}
