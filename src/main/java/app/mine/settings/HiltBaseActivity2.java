/*
 * Abstract activity base that gives subclasses a Hilt activity component and a Hilt-aware
 * ViewModel factory. The component manager is created lazily with double-checked locking. A
 * context-available listener registered in the constructor fires once the activity's context
 * exists.
 */
package app.mine.settings;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;

public abstract class HiltBaseActivity2<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * volatile is needed so the unlocked null check in generatedComponent only ever sees a fully
   * constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseActivity2() {
    addOnContextAvailableListener(new GuildSearchContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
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
    // Wraps the inherited factory so Hilt can build its annotated ViewModels, while other
    // ViewModels fall back to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
