/*
 * Click handler on the security screen that opens the wallet password route through ARouter, using
 * the activity as context. The clicked view is ignored and no result is requested.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletPasswordNavigator extends Lambda implements Function1 {

  public final SecureActivity activity;

  public WalletPasswordNavigator(SecureActivity secureActivity) {
    super(1);
    this.activity = secureActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/SetWalletPasswordActivity").navigation(this.activity);
    return Unit.INSTANCE;
  }
}
