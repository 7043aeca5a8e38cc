/*
 * Shared click listener that keys its behaviour on an int action and casts the stored target to
 * the matching type. Codes 0 to 4 open a web page from the backpack screen, open a sender's
 * profile from a love-rank row, save or close a room background editor, show a mute-duration
 * picker, and scroll a guild message list to the top. Any other code finishes the voice room rank
 * screen. A target of the wrong type for its code throws ClassCastException on click.
 */
package app.decoration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import room.dialog.MuteDurationFragment;
import room.dialog.RoomBgEditDialog;
import room.dialog.RoomBgEditDialog.SaveBgCoroutine;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankActivity;

import router.ArouterRouter;
import router.ArouterRouter;
import toast.ToastHelper;
import app.common.picker.OptionPickerDialog;
import app.image.GlideImageLoader;
import repository.ContactRepository;
import room.databinding.RoomMessageBinding;
import room.message.RoomGuildMessageFragment;
import webconfig.H5Routes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MyBackpackActivity activity = (MyBackpackActivity) this.target;
                int initialPage = MyBackpackActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The getClass call serves only as a null check on the router instance; the route
                // itself is built through the static build method.
                ArouterRouter.getInstance().getClass();
                // The url extra carries the box-debris page address from H5Routes.
                ArouterRouter.build("/module_web/WebActivity").withString("url", H5Routes.tonalityBoxDebrisUrl).navigation(activity);
                return;
            case 1:
                LoveRankBean.LoveRankBeanItem item = (LoveRankBean.LoveRankBeanItem) this.target;
                Intrinsics.checkNotNullParameter(item, "$item");
                // Sender id 0 is treated as anonymous: a toast "神秘人" (mystery person) is shown and
                // no profile opens.
                if (item.getSender_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getSender_user_info().getUser_id()).navigation();
                }
                return;
            case 2:
                RoomBgEditDialog bgDialog = (RoomBgEditDialog) this.target;
                int mode = RoomBgEditDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(bgDialog, "this$0");
                // With no background path chosen there is nothing to save, so the dialog just
                // closes. Otherwise the loading view is shown before the save coroutine starts.
                if (TextUtils.isEmpty(bgDialog.bgPath)) {
                    bgDialog.dismiss();
                    return;
                } else {
                    LoadingViewKt.toggleVisibility((LoadingWeakReference) bgDialog.loadingDialog.getValue(), true);
                    GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bgDialog), null, 0, new SaveBgCoroutine(bgDialog, null), 3);
                    return;
                }
            case 3:
                MuteDurationFragment fragment = (MuteDurationFragment) this.target;
                int index = MuteDurationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Five fixed labels, from 5 minutes to 1 hour, go to the picker as a string-list
                // argument under "items".
                List<String> items = ContactRepository.listOf(new String[]{"5分钟", "10分钟", "20分钟", "30分钟", "1小时"});
                OptionPickerDialog dialog = new OptionPickerDialog();
                Bundle bundle = new android.os.Bundle();
                bundle.putStringArrayList("items", new ArrayList<>(items));
                dialog.setArguments(bundle);
                dialog.show(fragment.getParentFragmentManager(), dialog.getTag());
                // show only schedules the fragment transaction, so this listener is in place
                // before the picker can deliver a choice.
                dialog.listener = new MuteDurationFragment.Listener(fragment, dialog);
                return;
            case 4:
                RoomGuildMessageFragment messageFragment = (RoomGuildMessageFragment) this.target;
                int flag = RoomGuildMessageFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // checkNotNull throws if the message fragment's binding is null at click time.
                RoomMessageBinding roomMessageBinding = (RoomMessageBinding) messageFragment.binding;
                Intrinsics.checkNotNull(roomMessageBinding);
                // Position 0 is the top of the list.
                roomMessageBinding.recyclerView.smoothScrollToPosition(0);
                return;
            // Every code above 4, and any negative code, ends the rank activity.
            default:
                VoiceRoomRankActivity rankActivity = (VoiceRoomRankActivity) this.target;
                int rankPage = VoiceRoomRankActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                rankActivity.finish();
                return;
        }
    }
}
