/*
 * Abstract base for the logoff screen that owns a Hilt ActivityComponentManager and injects the
 * activity once. The constructor registers a LogoffContextListener, which calls generatedComponent
 * when a context becomes available; the manager is built on first use, and the default view-model
 * factory is built by Hilt's DefaultViewModelFactories around the superclass factory.
 */
package app.account.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LogoffBaseActivity<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {

  /**
   * Volatile so a thread that reads it outside the lock sees a fully built manager; it stays null
   * until the first generatedComponent call.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  /**
   * LogoffContextListener sets this before injecting, so injection runs at most once for this
   * instance.
   */
  public boolean injected = false;

  public LogoffBaseActivity() {
    super();
    addOnContextAvailableListener(new LogoffContextListener(this));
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
