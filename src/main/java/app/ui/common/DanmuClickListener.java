/*
 * Handles clicks for four screens, chosen by type: closing the danmu banner on the message screen,
 * backing out of the guild application and real-name screens, and opening the first-charge dialog
 * from a room fragment. As with the other listeners in this package, target must be of the class
 * the chosen branch casts to, and any type other than 0, 1 and 2 takes the first-charge branch.
 * Closing the banner both hides it and stores, in MMKV, a flag saying it was closed.
 */
package app.ui.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import mf.FirstChargeDialog;

import app.room.callbacks.FirstChargeItemSelectListener;

import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.message.data.bean.DanmuInfoBean;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity;
import com.star.cosmo.mine.ui.settings.RealNameActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.mmkv.MMKV;

import ext.ViewExtensions;

import messagebinding.GlobalMessageBinding;

import kotlin.jvm.internal.Intrinsics;

import userdata.UserSession;

import text.Strings;

public final class DanmuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DanmuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GlobalMessageActivity globalMessageActivity = (GlobalMessageActivity)target;
                int i = GlobalMessageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(globalMessageActivity, "this$0");
                // The round info may not have loaded yet; in that case no close flag is stored,
                // but the banner is still hidden below.
                DanmuInfoBean value = globalMessageActivity.getMessageViewModel().danmuInfo.getValue();
                if (value != null) {
                    // The key includes the round start time, so each round gets its own stored
                    // flag.
                    String key = Strings.concat("danmu_close_key", value.getRound_start_time());
                    MMKV.defaultMMKV().encode(key, true);
                }

                FrameLayout llDanmu = ((GlobalMessageBinding) globalMessageActivity.getMBinding()).llDanmu;
                Intrinsics.checkNotNullExpressionValue(llDanmu, "mBinding.llDanmu");
                ViewExtensions.setVisible(llDanmu, false);
                break;
            }
            case 1: {
                ComponentActivity applyCreateGuildActivity = (ApplyCreateGuildActivity)target;
                int i = ApplyCreateGuildActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(applyCreateGuildActivity, "this$0");
                applyCreateGuildActivity.onBackPressed();
                break;
            }
            case 2: {
                ComponentActivity realNameActivity = (RealNameActivity)target;
                int i = RealNameActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(realNameActivity, "this$0");
                realNameActivity.onBackPressed();
                break;
            }
            default: {
                Fragment roomBaseFragment2 = (RoomBaseFragment2)target;
                int i = RoomBaseFragment2.INIT_MARKER;
                Intrinsics.checkNotNullParameter(roomBaseFragment2, "this$0");
                // The first-charge data is read from UserSession at click time, so the dialog
                // shows whatever is stored when the button is tapped.
                FirstCharge firstCharge = UserSession.firstCharge;
                FirstChargeDialog firstChargeDialog = new FirstChargeDialog();
                firstChargeDialog.firstCharge = firstCharge;
                // The selection listener is given this same dialog instance so it can act on it.
                firstChargeDialog.itemSelectListener = new FirstChargeItemSelectListener(firstChargeDialog);
                // Shown on the fragment's child manager, which ties the dialog to that fragment's
                // lifecycle.
                firstChargeDialog.show(roomBaseFragment2.getChildFragmentManager(), firstChargeDialog.getTag());
                break;
            }
        }
    }
}
