/*
 * A click listener that opens the wallet screen through ARouter, starting it from the activity
 * that hosts the loudspeaker dialog.
 */
package action;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import room.dialog.LoudSpeakerDialog;

/** The diamonds of the loudspeaker dialog (type 1): opens the wallet to recharge. */
public final class RechargeClickListener implements View.OnClickListener {
    public final LoudSpeakerDialog dialog;
    public final int type;

    public RechargeClickListener(LoudSpeakerDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException if the dialog is no longer attached to an
        // activity.
        ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(dialog.requireActivity());
    }
}
