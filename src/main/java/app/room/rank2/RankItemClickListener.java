/*
 * One click-listener class serves several screens: kind chooses which type the stored target is
 * cast to and what a click does. Kind 0 opens a user's home page from achievement sender info.
 * Kind 1 calls chooseHour on a ChooseTimeDialog. Kind 2 reports 7 to a SelectDialog's callback and
 * dismisses the dialog. Any other kind refreshes a GiftRankFragment.
 */
package app.room.rank2;

import android.view.View;

import app.room.rank.GiftRankFragment;
import app.room.rank.RankRefreshAction;

import com.star.cosmo.room.bean.AchievementBean;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.ChooseTimeDialog;
import room.dialog.SelectDialog;

import router.ArouterRouter;

import toast.ToastHelper;

public final class RankItemClickListener implements View.OnClickListener {

    /**
     * Must match the runtime type of target; a mismatch throws ClassCastException in onClick.
     */
    public final int kind;
    public final Object target;

    public RankItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        {
            switch (this.kind) {
                case 0:{
                    AchievementBean.AchievementBeanItem.SenderUserInfo sender_user_info = (AchievementBean.AchievementBeanItem.SenderUserInfo) target;
                    Intrinsics.checkNotNullParameter(sender_user_info, "$user");
                    // A user id of 0 cannot be opened, so a toast is shown and the switch is left.
                    if (sender_user_info.getUser_id() == 0) {
                        ToastHelper.show("神秘人");
                        break;
                    } else {
                        // The user id is passed as the extraCommon int extra to the personal home
                        // page route.
                        ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", sender_user_info.getUser_id()).navigation();
                        return;
                    }
                }
                case 1:{
                    ChooseTimeDialog chooseTimeDialog = (ChooseTimeDialog) target;
                    int flag = ChooseTimeDialog.flag;
                    Intrinsics.checkNotNullParameter(chooseTimeDialog, "this$0");
                        chooseTimeDialog.chooseHour("600");
                        return;
                }
                case 2:
                    SelectDialog selectDialog = (SelectDialog) target;
                    int flag = SelectDialog.flag;
                    Intrinsics.checkNotNullParameter(selectDialog, "this$0");
                    // The callback is optional, and the dialog is dismissed whether or not one is
                    // set.
                    if (selectDialog.callback != null)
                        selectDialog.callback.invoke(7);
                    selectDialog.dismiss();

                    break;
                // Any kind other than 0, 1 or 2 lands here and is treated as a GiftRankFragment.
                default: {
                    GiftRankFragment giftRankFragment = (GiftRankFragment) target;
                    int fragmentFlag = GiftRankFragment.flag;
                    Intrinsics.checkNotNullParameter(giftRankFragment, "this$0");
                    // A new RankRefreshAction bound to this fragment is passed to refresh.
                    giftRankFragment.refresh(new RankRefreshAction(giftRankFragment));
                    return;
                }
            }
        }
    }
}
