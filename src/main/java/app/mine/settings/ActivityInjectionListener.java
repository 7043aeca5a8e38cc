/*
 * Runs one-time setup for an InjectedActivity once its context becomes available. The activity's
 * injected flag is checked and set first, so later context events skip the work. The activity's
 * generated component is then cast to CloseCallback and its onClose is called.
 */
package app.mine.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
  public final InjectedActivity activity;

  public ActivityInjectionListener(InjectedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      CloseCallback injector = (CloseCallback) (activity.generatedComponent());
      SetWalletPasswordActivity unsafeCasted = (SetWalletPasswordActivity) ((Object)(activity));
      injector.onClose();
    }
  }
}
