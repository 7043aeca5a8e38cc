/*
 * Click dispatcher keyed by an integer action. Code 0 is RelationDialog's negative button, and
 * code 1 reports action 2 to a header's callback. Code 2 kicks a user out with a fixed argument,
 * code 3 opens the seated user's home page, and code 4 opens an achievement sender's home page
 * unless the sender is anonymous. Other codes go to the lucky-money dialog's static handler. The
 * target is stored as Object and cast per case.
 */
package mf;

import android.view.View;

import router.ArouterRouter;

import room.dialog.KickoutTimeDialog;
import room.dialog.VoiceRoomPersonalDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.room.bean.AchievementBean;
import com.star.cosmo.room.bean.SeatBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.LuckyMoneyDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import home.HeaderProvider;

import kotlin.jvm.functions.Function1;

import toast.ToastHelper;

public final class RelationDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public RelationDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch(i) {
            case 0: {
                RelationDialog relationDialog = (RelationDialog)obj;
                // Mirrors the positive handler in ActionClickListener but calls negativeClick;
                // dismissal comes first, and the callback is skipped when no listener is set.
                relationDialog.dismiss();
                RelationDialog.RelationDialogListener listener = relationDialog.listener;
                if(listener != null) {
                    listener.negativeClick();
                }
                return;
            }
            case 1: {
                HeaderProvider headerProvider = (HeaderProvider)obj;
                Function1 onAction = headerProvider.onAction;
                if(onAction != null) {
                    onAction.invoke(2);
                }
                return;
            }
            case 2: {
                KickoutTimeDialog kickoutTimeDialog = (KickoutTimeDialog)obj;
                kickoutTimeDialog.kickout(5184000);
                return;
            }
            case 3: {
                VoiceRoomPersonalDialog personalDialog = (VoiceRoomPersonalDialog)obj;
                ARouter.getInstance();
                Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity");
                SeatBean seat = personalDialog.seat;
                String userId = seat.getUserId();
                // The seat's user id is a string. Null maps to 0, while a non-numeric value makes
                // parseInt throw NumberFormatException, and requireActivity throws if the dialog
                // is detached.
                postcard.withInt("extraCommon", userId != null ? Integer.parseInt(userId) : 0)
                        .navigation(personalDialog.requireActivity());
                return;
            }
            case 4: {
                AchievementBean.AchievementBeanItem item = (AchievementBean.AchievementBeanItem)obj;
                // A sender id of 0 means anonymous and only shows a toast; sender info must be
                // non-null.
                if(item.getSender_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                }
                else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", item.getSender_user_info().getUser_id()).navigation();
                }
                return;
            }
            default: {
                // Every code outside 0 to 4 lands here, with the clicked view passed along.
                LuckyMoneyDialog.e((LuckyMoneyDialog)obj, view);
            }
        }
    }
}
