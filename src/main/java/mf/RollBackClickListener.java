/*
 * Another action-code click dispatcher. Code 0 selects the second first-charge option and restyles
 * it, code 1 backs out of the join-guild screen, and code 2 validates and sends a loudspeaker
 * message. Code 3 closes a web dialog, code 4 opens a charm receiver's home page, and any other
 * code forwards to the rollback dialog's static handler. The target is stored as Object and cast
 * per case, so code and target type must agree.
 */
package mf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import router.ArouterRouter;

import room.dialog.LoudSpeakerDialog;
import room.dialog.RoomWebDialog;
import room.dialog.SendLoudSpeakerCoroutine;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.mine.ui.guild.JoinGuildActivity;
import com.star.cosmo.room.bean.CharmBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.RollBackDialog;

import app.image.Coroutines;

import java.util.AbstractList;

import coil.ImageLoader;
import coil.Coil;

import kotlin.jvm.internal.Ref.IntRef;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import coil.request.ImageRequest;

import coil.Coil;

public final class RollBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public RollBackClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 4 reads this; it stays 0 when the item or its receiver info is missing.
        int userId = 0;
        int i = this.action;
        Object obj = this.target;
        switch(i) {
            case 0: {
                FirstChargeDialog firstChargeDialog = (FirstChargeDialog)obj;
                AbstractList items = firstChargeDialog.items;
                // Index 1 is the second option, so items needs at least two entries; the image and
                // text fields restyled below belong to that same option.
                firstChargeDialog.selectedItem = items != null ? (FirstCharge.FirstChargeItem)items.get(1) : null;
                // Runs before the second option's views are restyled, so the restyle is the last
                // change applied to them.
                firstChargeDialog.clearSelection();
                ImageView image = firstChargeDialog.secondOptionImage;
                if(image != null) {
                    Integer data = R.mipmap.common_first_charge_select;
                    ImageLoader engine = coil.Coil.imageLoader(image.getContext());
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(image.getContext());
                    builder.data(data);
                    engine.enqueue(builder.target(image).build());
                }
                TextView text = firstChargeDialog.secondOptionText;
                if(text != null) {
                    text.setTextColor(Color.parseColor("#AB70FF"));
                }
                TextView subText = firstChargeDialog.secondOptionSubText;
                if(subText != null) {
                    subText.setTextColor(Color.parseColor("#AB70FF"));
                }
                return;
            }
            case 1: {
                ComponentActivity activity = (JoinGuildActivity)obj;
                activity.onBackPressed();
                return;
            }
            case 2: {
                LoudSpeakerDialog loudSpeakerDialog = (LoudSpeakerDialog)obj;
                // content must be non-null; an empty string only shows a toast, and nothing is
                // sent.
                if(loudSpeakerDialog.content.length() == 0) {
                    ToastHelper.show("请输入广播详情");
                }
                else {
                    // Wrapped in IntRef so the launched job receives a shared mutable holder
                    // rather than a copied int.
                    IntRef page = new IntRef();
                    ViewPager2 viewPager = loudSpeakerDialog.viewPager;
                    // The pager position is zero-based and the job gets a one-based page: current
                    // item 2 gives page 3, and a null pager gives page 1.
                    page.element = (viewPager != null ? viewPager.getCurrentItem() : 0) + 1;
                    Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(loudSpeakerDialog), null, 0, new SendLoudSpeakerCoroutine(loudSpeakerDialog, page, null), 3);
                }
                return;
            }
            case 3: {
                BottomSheetDialogFragment dialog = (RoomWebDialog)obj;
                dialog.dismiss();
                return;
            }
            case 4: {
                CharmBean.CharmBeanItem charmBeanItem = (CharmBean.CharmBeanItem)obj;
                CharmBean.CharmBeanItem.ReceiverUserInfo receiverUserInfo;
                // Same anonymity rule as OpenLuckyMoneyClickListener: only receiver id 0 is
                // anonymous, and a null item or null info navigates with userId 0.
                boolean anonymous = charmBeanItem != null && (receiverUserInfo = charmBeanItem.getReceiver_user_info()) != null
                        && receiverUserInfo.getUser_id() == 0;
                if(anonymous) {
                    ToastHelper.show("神秘人");
                    return;
                }
                Postcard postcard = ArouterRouter.build("/module_main/PersonalHomePageActivity");
                if(charmBeanItem != null) {
                    CharmBean.CharmBeanItem.ReceiverUserInfo receiverInfo = charmBeanItem.getReceiver_user_info();
                    if(receiverInfo != null) {
                        userId = receiverInfo.getUser_id();
                    }
                }
                postcard.withInt("extraCommon", userId).navigation();
                return;
            }
            default: {
                // Forwards the dialog and the clicked view for every code outside 0 to 4.
                RollBackDialog.p((RollBackDialog)obj, view);
            }
        }
    }
}
