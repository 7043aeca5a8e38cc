/*
 * Abstract base for security verification activities that owns a lazily created Hilt
 * ActivityComponentManager. Its constructor registers a ChangeMobileStartHandler as the
 * context-available listener. generatedComponent builds the manager on first use under
 * componentLock and returns its component, and the default view-model factory is built by Hilt's
 * DefaultViewModelFactories around the superclass factory.
 */
package app.account.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SecurityVerificationBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {

  /**
   * Volatile so a thread that reads it outside the lock sees a fully built manager; it stays null
   * until the first generatedComponent call.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Starts false and is not changed anywhere in this class.
   */
  public boolean injected = false;

  public SecurityVerificationBaseActivity() {
    super();
    addOnContextAvailableListener(new ChangeMobileStartHandler(this));
  }

  @Override
  public final Object generatedComponent() {
    // lazily created once, guarded by double-checked locking
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ActivityComponentManager(this);
        }
      }
    }
    // Every call after the first reuses the same manager and returns its component.
    return component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
