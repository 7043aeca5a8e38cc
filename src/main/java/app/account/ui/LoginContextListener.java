/*
 * Context-available callback that injects its LoginBaseActivity host on the first call, using the
 * host's generated component cast to LoginEntryPoint.
 */
package app.account.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valtedor.account.ui.account.LoginActivity;

public final class LoginContextListener implements OnContextAvailableListener {
  public final LoginBaseActivity host;

  public LoginContextListener(LoginBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    LoginBaseActivity host = this.host;
    // inject only once per activity instance
    if (!host.injected) {
      // The flag is set before injecting, so a later callback on the same host is skipped even if
      // inject throws.
      host.injected = true;
      // These casts throw ClassCastException if the component is not a LoginEntryPoint or the host
      // is not a LoginActivity.
      LoginEntryPoint entryPoint = (LoginEntryPoint) host.generatedComponent();
      LoginActivity activity = (LoginActivity) host;
      entryPoint.inject();
    }
  }
}
