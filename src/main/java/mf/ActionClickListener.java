/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer action code. onClick switches on the code, casts the
 * target to the type that code expects and runs that screen's handler. Handlers dismiss dialogs,
 * finish or back out of activities, start follow or unfollow jobs, open a user's home page through
 * the router, or call back into a dialog's listener. Callers must pair each code with a target of
 * the matching type, or the cast throws ClassCastException at click time.
 */
package mf;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import router.ArouterRouter;

import room.dialog.FollowCoroutine;
import room.dialog.KickoutTimeDialog;
import room.dialog.UnfollowCoroutine;
import room.dialog.VoiceRoomPersonalDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.mine.ui.guild.GuildSqaureActivity;
import com.star.cosmo.room.bean.AchievementBean;
import com.star.cosmo.room.bean.OtherUserInfo;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.create.CreateRoomActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.LuckyMoneyDialog;

import app.image.GlideImageLoader;

import home.HeaderProvider;

import kotlin.jvm.functions.Function1;

import toast.ToastHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object because its real type depends on action; each case casts it inside onClick.
     */
    public final Object target;
    /**
     * Selects the switch branch; codes 0 to 6 have their own cases, and every other value falls to
     * the default branch, which expects a LuckyMoneyDialog.
     */
    public final int action;

    public ActionClickListener(Object target, int action) {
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
                // The dialog is dismissed before the listener is notified, so the callback runs
                // after it is gone; with a null listener the click only closes it. This is the
                // positive path used by RelationDialog's buttons.
                relationDialog.dismiss();
                RelationDialog.RelationDialogListener listener = relationDialog.listener;
                if(listener != null) {
                    listener.positiveClick();
                }
                return;
            }
            case 1: {
                HeaderProvider headerProvider = (HeaderProvider)obj;
                Function1 onAction = headerProvider.onAction;
                if(onAction != null) {
                    // Passes the fixed code 3 to the provider's callback;
                    // RelationDialogClickListener passes 2 in its matching case, so the callback
                    // tells the two clicks apart by this value.
                    onAction.invoke(3);
                }
                return;
            }
            case 2: {
                ComponentActivity activity = (GuildSqaureActivity)obj;
                activity.onBackPressed();
                return;
            }
            case 3: {
                Activity activity = (CreateRoomActivity)obj;
                activity.finish();
                return;
            }
            case 4: {
                BottomSheetDialogFragment dialog = (KickoutTimeDialog)obj;
                dialog.dismiss();
                return;
            }
            case 5: {
                VoiceRoomPersonalDialog personalDialog = (VoiceRoomPersonalDialog)obj;
                OtherUserInfo otherUserInfo = personalDialog.otherUserInfo;
                if(otherUserInfo != null) {
                    int attention = otherUserInfo.getAttention();
                    // Attention 10 or 20 is treated as already following, so the click unfollows;
                    // any other value follows. Nothing happens when otherUserInfo is null or the
                    // seat has no user id.
                    if(attention == 10 || attention == 20) {
                        SeatBean seat = personalDialog.seat;
                        if(seat.getUserId() != null) {
                            // The job is launched in the dialog's own lifecycle scope, tying its
                            // lifetime to the dialog.
                            GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(personalDialog), null, 0, new UnfollowCoroutine(personalDialog), 3);
                        }
                    }
                    else {
                        SeatBean seat = personalDialog.seat;
                        if(seat.getUserId() != null) {
                            GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(personalDialog), null, 0, new FollowCoroutine(personalDialog, null), 3);
                        }
                    }
                }
                return;
            }
            case 6: {
                AchievementBean.AchievementBeanItem item = (AchievementBean.AchievementBeanItem)obj;
                // Sender info is read without a null check, so it must be present. A user id of 0
                // marks an anonymous sender, and only a toast is shown instead of navigating.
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
                // Passes both the dialog and the clicked view on to the dialog's static handler.
                LuckyMoneyDialog.f((LuckyMoneyDialog)obj, view);
            }
        }
    }
}
