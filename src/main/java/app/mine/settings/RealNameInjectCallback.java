/*
 * Context-available hook for RealNameAuthHiltBase that runs setup once: it sets the injected flag,
 * casts the activity component to RealNameInjector, and calls inject2.
 */
package app.mine.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;

public final class RealNameInjectCallback implements OnContextAvailableListener {

  public final RealNameAuthHiltBase hiltBase;

  public RealNameInjectCallback(RealNameAuthHiltBase realNameAuthHiltBase) {
    this.hiltBase = realNameAuthHiltBase;
  }

  @Override
  public final void onContextAvailable(Context context) {
    RealNameAuthHiltBase realNameAuthHiltBase = this.hiltBase;
    if (!realNameAuthHiltBase.injected) {
      // The flag is set before the call, so later callbacks on the same instance skip the work.
      realNameAuthHiltBase.injected = true;
      // The component has to implement RealNameInjector, otherwise this cast throws.
      RealNameInjector injector = (RealNameInjector) realNameAuthHiltBase.generatedComponent();
      RealNameAuthenticationActivity realNameAuthenticationActivity = (RealNameAuthenticationActivity) realNameAuthHiltBase;
      injector.inject2();
    }
  }
}
