/*
 * Button handler for the change-mobile dialog: cancel does nothing, and confirm opens the
 * change-mobile route, then dismisses the dialog stored on the activity.
 */
package app.mine.settings;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import mf.CommonDialog;

public final class ChangeMobileDialogListener implements CommonDialog.DialogListener {

  public final SecureActivity activity;

  public ChangeMobileDialogListener(SecureActivity secureActivity) {
    this.activity = secureActivity;
  }

  @Override
  public final void negativeClick() {
  }

  @Override
  public final void positiveClick() {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_account/ChangeMobileActivity").navigation(this.activity);
    androidx.fragment.app.DialogFragment dialogFragment = this.activity.dialog;
    // Dismissal is skipped when no dialog is stored; dismissNow removes the dialog synchronously.
    if (dialogFragment != null) {
      dialogFragment.dismissNow();
    }
  }
}
