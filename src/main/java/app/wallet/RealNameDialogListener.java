/*
 * Handles the buttons of a real-name verification prompt. The positive button opens the
 * verification screen through ARouter and then closes the dialog the wallet activity holds in
 * presenter; the negative button does nothing.
 */
package app.wallet;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import mf.CommonDialog;

public final class RealNameDialogListener implements CommonDialog.CommonDialogListener {
    public final FragmentActivity fragmentManager;
    public final WalletActivityV2 activity;

    public RealNameDialogListener(FragmentActivity fragmentManager, WalletActivityV2 activity) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    @Override // mf.CommonDialog.CommonDialogListener
    public final void negativeClick() {
    }

    @Override // mf.CommonDialog.CommonDialogListener
    public final void positiveClick() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/RealNameAuthenticationActivity").navigation(this.fragmentManager);
        // presenter may be null; dismissNow closes the dialog at once rather than queueing the
        // change.
        DialogFragment dialogFragment = this.activity.presenter;
        if (dialogFragment != null) {
            dialogFragment.dismissNow();
        }
    }
}
