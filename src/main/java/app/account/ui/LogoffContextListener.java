/*
 * Context-available callback that injects its LogoffBaseActivity host on the first call, using the
 * host's generated component cast to LogoffEntryPoint.
 */
package app.account.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valtedor.account.ui.account.LogoffAccountActivity;

public final class LogoffContextListener implements OnContextAvailableListener {
  public final LogoffBaseActivity host;

  public LogoffContextListener(LogoffBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    LogoffBaseActivity host = this.host;
    // inject only once per activity instance
    if (!host.injected) {
      // The flag is set before injecting, so a later callback on the same host is skipped even if
      // inject throws.
      host.injected = true;
      // These casts throw ClassCastException if the component is not a LogoffEntryPoint or the
      // host is not a LogoffAccountActivity.
      LogoffEntryPoint entryPoint = (LogoffEntryPoint) host.generatedComponent();
      LogoffAccountActivity activity = (LogoffAccountActivity) host;
      entryPoint.inject();
    }
  }
}
