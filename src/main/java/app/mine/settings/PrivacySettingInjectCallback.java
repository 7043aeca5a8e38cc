/*
 * Context-available hook for PrivacySettingHiltBase that runs its setup once: it sets the injected
 * flag, fetches the activity component, and calls reload on it.
 */
package app.mine.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;

public final class PrivacySettingInjectCallback implements OnContextAvailableListener {

  public final PrivacySettingHiltBase hiltBase;

  public PrivacySettingInjectCallback(PrivacySettingHiltBase privacySettingHiltBase) {
    this.hiltBase = privacySettingHiltBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    PrivacySettingHiltBase privacySettingHiltBase = this.hiltBase;
    if (!privacySettingHiltBase.injected) {
      // The flag is set before the work, so later callbacks on the same instance skip it.
      privacySettingHiltBase.injected = true;
      // The component has to implement Reloadable2, otherwise this cast throws.
      Reloadable2 reloadable = (Reloadable2) privacySettingHiltBase.generatedComponent();
      PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) privacySettingHiltBase;
      reloadable.reload();
    }
  }
}
