/*
 * Routes a seat click by its action code. Code 1 shows a loading dialog, keeps it on the fragment
 * and launches a StartPkCoroutine for the current room. Code 0 handles the clicked seat, and other
 * codes do nothing. For an empty seat, the user moves there unless the session is host and the
 * host seat is locked. For an occupied seat, it opens the action sheet when the seat's user id
 * matches RoomConfig's. It calls InviteSender when the session is neither host nor seated, and
 * otherwise opens a SeatActionDialog.
 */
package app.room.callbacks;

import room.dialog.RoomActionSheet;
import room.dialog.SeatActionDialog;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import app.gift.RoomConfig;
import userdata.UserCardSource;
import app.ktx.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

import java.util.List;

public final class RoomSeatClickHandler implements RoomSeatViewModel.OnSeatClickListener {

    public final RoomBaseFragment2 fragment;

    public RoomSeatClickHandler(RoomBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSeatClick(SeatBean seatBean, Integer position, int action) {
        SeatActionDialog seatActionDialog = null;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        if (action != 0) {
            if (action == 1) {
                LoadingWeakReference loadingReference = LoadingViewKt.loadingDialog(roomBaseFragment2, "开始PK中...");
                roomBaseFragment2.getClass();
                Intrinsics.checkNotNullParameter(loadingReference, "<set-?>");
                // Stored on the fragment before show, replacing any earlier loading reference.
                roomBaseFragment2.loadingRef = loadingReference;
                loadingReference.show();
                RoomBaseViewModel viewModel = roomBaseFragment2.getViewModel();
                int roomId = roomBaseFragment2.getRoomId();
                viewModel.getClass();
                ViewModelLauncher.launch(viewModel, new StartPkCoroutine(viewModel, roomId, null));
            }
        } else {
            // Action 0 requires both seatBean and position; checkNotNull throws if either is null.
            Intrinsics.checkNotNull(seatBean);
            Intrinsics.checkNotNull(position);
            int seatPosition = position;
            roomBaseFragment2.getClass();
            boolean isUsed = seatBean.isUsed();
            RoomConfig.RoomSessionHolder holder = RoomConfig.INSTANCE;
            if (isUsed) {
                String userId = seatBean.getUserId();
                holder.getSession();
                // RoomConfig.getUserId is compared as text. For example, 1024 becomes "1024" and
                // matches only a seat user id that is exactly "1024".
                if (Intrinsics.areEqual(userId, String.valueOf(RoomConfig.getUserId()))) {
                    RoomInfoBean roomInfo = roomBaseFragment2.getViewModel().roomInfo.getValue();
                    if (roomInfo != null) {
                        int mode = holder.getSession().state.mode;
                        Boolean isAdmin = roomBaseFragment2.getViewModel().isAdmin.getValue();
                        // A missing admin value counts as not admin.
                        if (isAdmin == null) {
                            isAdmin = Boolean.FALSE;
                        }
                        Intrinsics.checkNotNullExpressionValue(isAdmin, "mViewModel.isAdmin.value ?: false");
                        boolean admin = isAdmin;
                        // The handler receives the seat position. The sheet uses the parent
                        // fragment manager, whereas the SeatActionDialog below uses the child
                        // fragment manager.
                        RoomActionSheet roomActionSheet = new RoomActionSheet(roomInfo, mode, seatPosition, admin, new GuestSeatActionHandler(roomBaseFragment2, seatPosition));
                        roomActionSheet.show(roomBaseFragment2.getParentFragmentManager(), roomActionSheet.getTag());
                    }
                } else if (!holder.getSession().isHost() && !holder.getSession().hasSeat) {
                    // String.valueOf turns a null user id into "null", which toIntOrNull rejects,
                    // so nothing is sent.
                    String seatUserId = String.valueOf(seatBean.getUserId());
                    // Only numeric user ids are handled.
                    if (kotlin.text.StringsKt.toIntOrNull(seatUserId) != null) {
                        List list = kotlin.collections.CollectionsKt.listOf(seatUserId);
                        invite.InviteSender.send(seatUserId, UserCardSource.source.get(), list, false);
                    }
                } else {
                    RoomInfoBean roomInfo = roomBaseFragment2.getViewModel().roomInfo.getValue();
                    if (roomInfo != null) {
                        String seatUserId = seatBean.getUserId();
                        // A null user id leaves seatActionDialog null, so nothing is shown.
                        if (seatUserId != null) {
                            // The seat's index is the key for seat lookup and lock state.
                            SeatBean userSeat = roomBaseFragment2.getViewModel().getSeatBean(seatBean.getIndex());
                            boolean seatLocked = roomBaseFragment2.getViewModel().isSeatLocked(seatBean.getIndex());
                            // Integer.parseInt requires a decimal user id. The mute flag is read
                            // from the view model's seat at the same index and is false when it
                            // has none.
                            seatActionDialog = new SeatActionDialog(roomInfo, Integer.parseInt(seatUserId), seatBean.getIndex(), seatBean, seatLocked, userSeat != null && userSeat.isSeatMute(), new SeatUserProfileAction(seatBean));
                        }
                        if (seatActionDialog != null) {
                            seatActionDialog.show(roomBaseFragment2.getChildFragmentManager(), seatActionDialog.getTag());
                        }
                    }
                }
            } else if (holder.getSession().isHost() && (Boolean) roomBaseFragment2.hostSeatLocked.getValue()) {
                ToastHelper.show("房主无法切换座位");
            } else {
                // moveToSeat takes one-based numbers: clicking position 0 moves to seat 1.
                roomBaseFragment2.moveToSeat(seatPosition + 1);
            }
        }
    }
}
