/*
 * Answers the two buttons of a CommonDialog shown by the wallet screen. The negative one does
 * nothing here; the positive one routes to the real-name screen from topActivity, then dismisses
 * the wallet activity's dialog.
 */
package app.wallet;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.wallet.ui.WalletActivity;

import mf.CommonDialog;

/**
 * Buttons of the wallet's real-name prompt (CertificationCallback): "去实名" opens the real-name
 * screen and closes the prompt; "取消" leaves it to close itself.
 */
public final class CertificationClickListener implements CommonDialog.CommonDialogListener {
    public final FragmentActivity topActivity;
    public final WalletActivity activity;

    public CertificationClickListener(FragmentActivity topActivity, WalletActivity activity) {
        this.topActivity = topActivity;
        this.activity = activity;
    }

    @Override
    public void negativeClick() {
    }

    @Override
    public void positiveClick() {
        ARouter.getInstance().build("/module_mine/RealNameAuthenticationActivity").navigation(topActivity);
        // The dialog field may be unset, in which case only the navigation happens; dismissNow
        // removes it at once rather than through a queued transaction.
        DialogFragment dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismissNow();
        }
    }
}
