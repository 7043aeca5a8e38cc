/*
 * Base activity that gives its subclasses a Hilt activity component and Hilt's ViewModel factory.
 * The component manager is built lazily on first request and then reused by every later call. The
 * constructor registers an ActivityInjector, which runs once the activity's context becomes
 * available.
 */
package app.decoration.ui;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseHiltActivity2<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Assigned once while holding componentLock. Being volatile lets other threads see the finished
   * object after the unlocked null check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseHiltActivity2() {
    addOnContextAvailableListener(new ActivityInjector(this));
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
