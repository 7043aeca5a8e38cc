/*
 * Base activity for Hilt injection. The constructor registers an ActivityInjectionListener that
 * runs injection on the first context-available event. generatedComponent lazily creates one
 * ActivityComponentManager and asks it for the component. The default ViewModel factory is wrapped
 * by Hilt's activity factory.
 */
package app.mine.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.common.async.BaseActivity;
import app.base.BaseViewModel;

public abstract class InjectedActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager {

  /**
   * volatile together with componentLock lets the double-checked creation in generatedComponent
   * publish a single manager across threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by ActivityInjectionListener, so injection runs only on the first context-available
   * callback.
   */
  public boolean injected = false;

  public InjectedActivity() {
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }
}
