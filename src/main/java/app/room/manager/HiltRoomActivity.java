/*
 * Base activity that gives its subclasses a lazily built Hilt activity component and Hilt's
 * ViewModel factory. Its constructor registers a ManagerSettingInjector, which injects when the
 * activity's context becomes available and uses the injected flag here to avoid doing it twice.
 */
package app.room.manager;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltRoomActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set by ManagerSettingInjector on its first run, and stays true for the life of the instance.
     */
    public boolean injected = false;

    public HiltRoomActivity() {
        addOnContextAvailableListener(new ManagerSettingInjector(this));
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
