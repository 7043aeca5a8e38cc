/*
 * Context-available hook for SecureHiltBase that runs setup once: it sets the injected flag, casts
 * the activity component to ActionCallback, and calls onAction.
 */
package app.mine.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.SecureActivity;

public final class SecureInjectCallback implements OnContextAvailableListener {

  public final SecureHiltBase hiltBase;

  public SecureInjectCallback(SecureHiltBase secureHiltBase) {
    this.hiltBase = secureHiltBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    SecureHiltBase secureHiltBase = this.hiltBase;
    if (!secureHiltBase.injected) {
      // The flag is set before the call, so later callbacks on the same instance do nothing.
      secureHiltBase.injected = true;
      ActionCallback actionCallback = (ActionCallback) secureHiltBase.generatedComponent();
      SecureActivity secureActivity = (SecureActivity) secureHiltBase;
      actionCallback.onAction();
    }
  }
}
