/*
 * Click handler on the security screen that opens the account log-off route through ARouter, using
 * the activity as context; the clicked view is ignored.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SecureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoffNavigator extends Lambda implements Function1 {

  public final SecureActivity activity;

  public LogoffNavigator(SecureActivity secureActivity) {
    super(1);
    this.activity = secureActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // This is a plain navigation with no request code, so no result is expected back.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_account/LogoffAccountActivity").navigation(this.activity);
    return Unit.INSTANCE;
  }
}
