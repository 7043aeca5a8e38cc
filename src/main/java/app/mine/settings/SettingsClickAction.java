/*
 * Click handler on the settings screen that starts an app version fetch by launching
 * FetchAppVersionAction on the common view model.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.mine.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.async.FetchAppVersionAction;
import app.ktx.ViewModelLauncher;

public final class SettingsClickAction extends Lambda implements Function1 {

  public final SettingsActivity activity;

  public SettingsClickAction(SettingsActivity settingsActivity) {
    super(1);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "it");
    int flag = SettingsActivity.DEFAULT_FLAG;
    // The view model comes from the activity's lazy holder. The same instance serves as the launch
    // target and is passed into the action.
    CommonViewModel commonViewModel = (CommonViewModel) this.activity.viewModelLazy.getValue();
    ViewModelLauncher.launch(commonViewModel, new FetchAppVersionAction(commonViewModel));
    return Unit.INSTANCE;
  }
}
