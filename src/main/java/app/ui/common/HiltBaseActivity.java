/*
 * Base activity that connects a view-binding, view-model activity to Hilt. The constructor
 * registers a ContextAvailableListener that performs injection once, the component manager is
 * built on first request, and view models come from Hilt's activity factory wrapped around the
 * default one.
 */
package app.ui.common;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by ContextAvailableListener just before injection runs, so a second context notification
   * does not inject again.
   */
  public boolean injected = false;

  public HiltBaseActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unsynchronized read see a fully built
    // manager, and the second check under componentLock keeps two threads from each creating one.
    if (null == componentManager) {
      synchronized (componentLock) {
        if (null == componentManager) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
