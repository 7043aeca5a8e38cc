/*
 * Click handler on the security screen that shows a confirm/cancel dialog about changing the
 * mobile number. Its buttons are wired to ChangeMobileDialogListener.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import mf.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeMobileDialogAction extends Lambda implements Function1 {

  public final SecureActivity activity;

  public ChangeMobileDialogAction(SecureActivity secureActivity) {
    super(1);
    this.activity = secureActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "it");
    int flag = CommonDialog.DEFAULT_FLAG;
    // The button labels come from shared string resources, and the listener receives the same
    // activity so it can navigate and dismiss.
    androidx.fragment.app.DialogFragment dialogFragment = CommonDialog.Companion.newInstance("是否要更换手机号码？", this.activity.getResources().getString(top.hbsfes.tali.R.string.common_comfirm), this.activity.getResources().getString(top.hbsfes.tali.R.string.common_cancel), new ChangeMobileDialogListener(this.activity));
    SecureActivity secureActivity = this.activity;
    // The dialog is stored on the activity before it is shown, so the listener's confirm click can
    // find it and dismiss it.
    secureActivity.dialog = (CommonDialog) dialogFragment;
    dialogFragment.show(secureActivity.getSupportFragmentManager(), "commondialog");
    return Unit.INSTANCE;
  }
}
