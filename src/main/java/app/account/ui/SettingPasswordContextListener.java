/*
 * Context-available callback that injects its SettingPasswordBaseActivity host on the first call,
 * using the host's generated component cast to SettingPasswordEntryPoint.
 */
package app.account.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valtedor.account.ui.account.SettingLoginPasswordActivity;

public final class SettingPasswordContextListener implements OnContextAvailableListener {
  public final SettingPasswordBaseActivity host;

  public SettingPasswordContextListener(SettingPasswordBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    SettingPasswordBaseActivity host = this.host;
    // inject only once per activity instance
    if (!host.injected) {
      // The flag is set before injecting, so a later callback on the same host is skipped even if
      // inject throws.
      host.injected = true;
      // These casts throw ClassCastException if the component is not a SettingPasswordEntryPoint
      // or the host is not a SettingLoginPasswordActivity.
      SettingPasswordEntryPoint entryPoint = (SettingPasswordEntryPoint) host.generatedComponent();
      SettingLoginPasswordActivity activity = (SettingLoginPasswordActivity) host;
      entryPoint.inject();
    }
  }
}
