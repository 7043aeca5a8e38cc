/*
 * Handles a click on a wish by opening the gift selection popup for it. It reads room info and the
 * current seat from the shared room session, refuses with a toast when the local user owns the
 * room, and otherwise builds a RoomSelectGiftDialog with popup options and shows it.
 */
package app.room.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.Wish;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.star.cosmo.room.view.wish.WishView;

import app.util.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomConfig;
import toast.ToastHelper;

public final class WishGiftListener implements WishView.OnWishClickListener {
    public final MainRoomFragment fragment;

    public WishGiftListener(MainRoomFragment mainRoomFragment) {
        this.fragment = mainRoomFragment;
    }

    @Override
    public final void onWishClick(Wish data) {
        Intrinsics.checkNotNullParameter(data, "data");
        RoomConfig.RoomSessionHolder roomSessionHolder = RoomConfig.holder;
        RoomInfoBean roomInfo = roomSessionHolder.getSession().getRoomInfo();
        SeatBean seat = roomSessionHolder.getSession().seat;
        roomSessionHolder.getSession();
        // Compares the local user's id with the room owner's id; on a match the click ends here,
        // before any popup is built.
        if (RoomConfig.getSelfId() == roomInfo.getOwner_id()) {
            ToastHelper.show("\u65e0\u6cd5\u9001\u793c\u7ed9\u81ea\u5df1");
            return;
        }
        MainRoomFragment mainRoomFragment = this.fragment;
        mainRoomFragment.getContext();
        PopupInfo popupInfo = new PopupInfo();
        // Options set here: no drag, no automatic keyboard, dismiss on outside touch, destroy on
        // dismiss, and a 15 dp corner radius converted to pixels for this context.
        popupInfo.enableDrag = false;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.borderRadius = DimensionUtils.dp2px(mainRoomFragment.getContext(), 15.0f);
        FragmentActivity requireActivity = mainRoomFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The popup options are assigned after construction and before show(), so they are in
        // place when the dialog opens.
        BasePopupView roomSelectGiftDialog = new RoomSelectGiftDialog(requireActivity, null, roomInfo, null, seat, data);
        roomSelectGiftDialog.popupInfo = popupInfo;
        roomSelectGiftDialog.show();
    }
}
