/*
 * Dispatches clicks for lifecycle owners by an action code given at construction. Depending on the
 * code it closes a dialog, opens a one-item action sheet on the guild member screen, or opens an
 * info dialog carrying an activity id and a price. Other codes start the wish job or hand the
 * click to a password dialog. Each case casts the stored owner to its own type, so code and owner
 * must match.
 */
package mf;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;


import room.dialog.InfoDialog;
import room.dialog.MakeWishDialog;
import room.dialog.WishCoroutine;
import room.dialog.WishDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.mine.ui.guild.MemberRoleMyGuildActivity;
import com.star.cosmo.room.bean.ActivityIndex;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.VerifyPasswordDialog;

import app.image.GlideImageLoader;

import kotlin.collections.CollectionsKt;

import app.common.async.ActionSheetDialog;

public final class MemberRoleClickListener implements View.OnClickListener {
    public final LifecycleOwner owner;
    public final int action;

    public MemberRoleClickListener(LifecycleOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only case 3 uses this; it stays 0 unless every level of the price path is present.
        int price = 0;
        int i = this.action;
        LifecycleOwner target = this.owner;
        switch(i) {
            case 0: {
                DialogFragment dialog = (FirstChargeDialog)target;
                dialog.dismiss();
                return;
            }
            case 1: {
                MemberRoleMyGuildActivity activity = (MemberRoleMyGuildActivity)target;
                ActionSheetDialog actionSheet = new ActionSheetDialog(activity);
                // A single-entry list; selecting it is handled by the activity's ReportListener.
                actionSheet.setItems(kotlin.collections.CollectionsKt.listOf("举报"));
                actionSheet.onItemClick = new MemberRoleMyGuildActivity.ReportListener(activity);
                actionSheet.show();
                return;
            }
            case 2: {
                // The cast is to the base class, so any bottom sheet fragment works with this
                // code.
                BottomSheetDialogFragment dialog = (BottomSheetDialogFragment)target;
                dialog.dismiss();
                return;
            }
            case 3: {
                MakeWishDialog makeWishDialog = (MakeWishDialog)target;
                InfoDialog infoDialog = new InfoDialog(new MakeWishDialog.InfoListener(makeWishDialog));
                Bundle bundle = new Bundle();
                bundle.putInt("act", makeWishDialog.activityId);
                // Walks activityIndex, its point income and that income's param; if any is null
                // the price stays 0. For example, a dialog whose activityIndex is still null sends
                // price 0 alongside its activity id.
                ActivityIndex activityIndex = makeWishDialog.activityIndex;
                if(activityIndex != null) {
                    ActivityIndex.PointIncome pointIncome = activityIndex.getPoint_income();
                    if(pointIncome != null) {
                        ActivityIndex.PointIncome.Param param = pointIncome.getParam();
                        if(param != null) {
                            price = param.getPrice();
                        }
                    }
                }
                bundle.putInt("price", price);
                infoDialog.setArguments(bundle);
                infoDialog.show(makeWishDialog.getParentFragmentManager(), infoDialog.getTag());
                return;
            }
            case 4: {
                WishDialog wishDialog = (WishDialog)target;
                LifecycleOwner viewLifecycleOwner = wishDialog.getViewLifecycleOwner();
                // Scoped to the view lifecycle owner rather than the fragment, so the job ends
                // when the dialog's view is destroyed even if the fragment instance remains.
                GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new WishCoroutine(wishDialog, null), 3);
                return;
            }
            default: {
                // The default covers every code other than 0 to 4 and forwards the dialog and the
                // clicked view to its static handler.
                VerifyPasswordDialog.e((VerifyPasswordDialog)target, view);
            }
        }
    }
}
