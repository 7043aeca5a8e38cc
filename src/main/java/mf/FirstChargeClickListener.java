/*
 * Handles clicks for three dialog fragments, chosen by an action code fixed at construction. Code
 * 0 picks the third first-charge option and restyles it as selected. Code 1 opens the wallet
 * screen, and any other code opens the wish web page from a wish dialog. The target is held as a
 * DialogFragment and cast per branch, so a mismatched code and fragment throws ClassCastException.
 */
package mf;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import room.dialog.LoudSpeakerDialog;
import room.dialog.RoomWebDialog;
import room.dialog.WishDialog;

import com.star.cosmo.common.bean.FirstCharge;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.AbstractList;

import coil.ImageLoader;
import coil.Coil;

import top.hbsfes.tali.R;

import coil.request.ImageRequest;

import coil.Coil;

import webconfig.H5Routes;

public final class FirstChargeClickListener implements View.OnClickListener {
    public final int action;
    public final DialogFragment fragment;

    public FirstChargeClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogFragment target = this.fragment;
        switch(i) {
            case 0: {
                FirstChargeDialog firstChargeDialog = (FirstChargeDialog)target;
                AbstractList items = firstChargeDialog.items;
                // Index 2 is the third option, so items must hold at least three entries or get
                // throws. With null items the selection becomes null, but the restyling below
                // still runs.
                firstChargeDialog.selectedItem = items != null ? (FirstCharge.FirstChargeItem)items.get(2) : null;
                // Called before the third option's views are restyled, so the restyle is the last
                // change applied to them.
                firstChargeDialog.clearSelection();
                ImageView image = firstChargeDialog.thirdOptionImage;
                if(image != null) {
                    Integer data = R.mipmap.common_first_charge_select;
                    // The selected-state mipmap is loaded asynchronously into the image view
                    // through Coil's shared loader for this context.
                    ImageLoader engine = coil.Coil.imageLoader(image.getContext());
                    coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(image.getContext());
                    builder.data(data);
                    engine.enqueue(builder.target(image).build());
                }
                TextView text = firstChargeDialog.thirdOptionText;
                if(text != null) {
                    text.setTextColor(Color.parseColor("#AB70FF"));
                }
                TextView subText = firstChargeDialog.thirdOptionSubText;
                if(subText != null) {
                    subText.setTextColor(Color.parseColor("#AB70FF"));
                }
                return;
            }
            case 1: {
                Fragment loudSpeakerDialog = (LoudSpeakerDialog)target;
                ARouter.getInstance();
                // requireActivity throws IllegalStateException if the dialog is no longer
                // attached, so this relies on the click arriving while it is.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(loudSpeakerDialog.requireActivity());
                return;
            }
            default: {
                Fragment wishDialog = (WishDialog)target;
                RoomWebDialog roomWebDialog = new RoomWebDialog(H5Routes.WISH_PAGE);
                Bundle bundle = new Bundle();
                // Passes showClose as false in the web dialog's arguments.
                bundle.putBoolean("showClose", false);
                roomWebDialog.setArguments(bundle);
                // Shown on the wish dialog's parent manager, making it a sibling rather than a
                // child. getTag is still null at this point, so it is added without a tag.
                roomWebDialog.show(wishDialog.getParentFragmentManager(), roomWebDialog.getTag());
            }
        }
    }
}
