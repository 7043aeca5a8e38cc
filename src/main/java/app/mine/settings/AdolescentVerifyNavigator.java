/*
 * Click handler that opens the adolescent verification screen through ARouter, launched from the
 * given activity with a fixed request code.
 */
package app.mine.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdolescentVerifyNavigator extends Lambda implements Function1 {

  public final AdolescentModelActivity activity;

  public AdolescentVerifyNavigator(AdolescentModelActivity adolescentModelActivity) {
    super(1);
    this.activity = adolescentModelActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/AdolescentVerifyActivity");
    int flag = AdolescentModelActivity.DEFAULT_FLAG;
    // Passing the activity and a request code starts the route for a result rather than as a plain
    // launch, so the result returns to this activity.
    postcard.navigation(this.activity, 34);
    return Unit.INSTANCE;
  }
}
