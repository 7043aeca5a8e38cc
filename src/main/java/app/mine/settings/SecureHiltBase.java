/*
 * Abstract base for the security screen that owns its Hilt activity component and its Hilt
 * ViewModel factory. The constructor registers SecureInjectCallback, which fires once the context
 * exists. It runs only once, guarded by the injected flag, against the component built lazily by
 * generatedComponent.
 */
package app.mine.settings;

import app.common.async.BaseActivity;
import app.base.BaseViewModel;

public abstract class SecureHiltBase<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public SecureHiltBase() {
    addOnContextAvailableListener(new SecureInjectCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates a single manager even when several
    // threads ask at once.
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return hiltComponentManager.generatedComponent();
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
