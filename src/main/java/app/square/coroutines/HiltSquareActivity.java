/*
 * Base activity that gives its subclasses a Hilt activity component, created lazily and then
 * reused, and Hilt's ViewModel factory layered over the default one. The constructor registers a
 * PublishPosterActivityInjector so that injection is triggered when the activity's context becomes
 * available.
 */
package app.square.coroutines;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSquareActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltSquareActivity() {
    addOnContextAvailableListener(new PublishPosterActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null; once it exists, the volatile read
    // skips the lock.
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
