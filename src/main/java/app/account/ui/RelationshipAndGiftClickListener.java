/*
 * Shared click handler whose actionType selects one of five actions on a target of a fixed class.
 * The actions are toggling the logoff agreement (0), offering relationship removal choices (1),
 * opening a guardian sender's home page (2), dismissing the guardian dialog (3) and, for any other
 * value, toggling select-all in the room gift dialog. A target of the wrong class for the chosen
 * case throws ClassCastException.
 */
package app.account.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.ActionSheetDialog;
import kotlin.collections.CollectionsKt;
import app.relationship.RelationshipMenuListener;
import router.ArouterRouter;
import toast.ToastHelper;

import com.valtedor.account.ui.account.LogoffAccountActivity;
import com.star.cosmo.main.user.RelationshipDetailActivity;
import com.star.cosmo.room.bean.GiftSeatBean;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.GuardianDialog;

public final class RelationshipAndGiftClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public RelationshipAndGiftClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                LogoffAccountActivity logoffAccountActivity = (LogoffAccountActivity) this.target;
                int logoffValue = LogoffAccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(logoffAccountActivity, "this$0");
                logoffAccountActivity.toggleAgreement();
                return;
            case 1:
                RelationshipDetailActivity relationshipDetailActivity = (RelationshipDetailActivity) this.target;
                int relationshipRequest = RelationshipDetailActivity.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(relationshipDetailActivity, "this$0");
                ActionSheetDialog menu = new ActionSheetDialog(relationshipDetailActivity);
                // The two options read "request removal" and "force removal". A
                // RelationshipMenuListener on the same activity is registered as the sheet's
                // listener.
                String[] items = {"申请解除", "强制解除"};
                menu.setItems(CollectionsKt.listOf(items));
                menu.setListener(new RelationshipMenuListener(relationshipDetailActivity));
                menu.show();
                return;
            case 2:
                GuardianBean.GuardianBeanItem guardianBean = (GuardianBean.GuardianBeanItem) this.target;
                Intrinsics.checkNotNullParameter(guardianBean, "$item");
                // Same rule as for love-rank entries: a sender id of 0 shows the "mystery person"
                // toast, and any other id opens that user's home page under extraCommon.
                if (guardianBean.getSender_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", guardianBean.getSender_user_info().getUser_id()).navigation();
                }
                return;
            case 3:
                GuardianDialog guardianDialog = (GuardianDialog) this.target;
                int guardianId = GuardianDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(guardianDialog, "this$0");
                guardianDialog.dismiss();
                return;
            default:
                RoomSelectGiftDialog dialogRoomSelectGift = (RoomSelectGiftDialog) this.target;
                int giftSpan = RoomSelectGiftDialog.DEFAULT_SPAN;
                Intrinsics.checkNotNullParameter(dialogRoomSelectGift, "this$0");
                BaseQuickAdapter baseItemAdapter = dialogRoomSelectGift.adapter;
                // Throws if the dialog has no adapter, so the gift list must be set up before
                // select-all is clicked.
                Intrinsics.checkNotNull(baseItemAdapter);
                List<GiftSeatBean> items2 = baseItemAdapter.getData();
                boolean z = dialogRoomSelectGift.allSelected;
                // allSelected sets the direction for the whole list: false selects every item and
                // true clears every item, whatever each item's own state. With three gifts, one
                // already selected, and the flag false, a click leaves all three selected and the
                // flag true; the next click clears all three.
                if (!z) {
                    for (GiftSeatBean giftSeat : items2) {
                        giftSeat.setSelected(true);
                    }
                } else {
                    for (GiftSeatBean giftSeat2 : items2) {
                        giftSeat2.setSelected(false);
                    }
                }
                // Flipped after the loop so it matches the state just applied to the items.
                dialogRoomSelectGift.allSelected = !dialogRoomSelectGift.allSelected;
                RecyclerView.Adapter adapter = dialogRoomSelectGift.adapter;
                if (adapter != null) {
                    // Redraws the list so the new selection marks show.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
