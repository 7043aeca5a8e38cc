/*
 * Same component and view-model factory setup as HiltActivityBase, for BaseViewModelActivity
 * subclasses with binding and view-model type parameters. It registers ReportActivityInjector,
 * which uses the injected flag so it calls into the generated component only once per instance.
 */
package app.common.async;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.base.BaseViewModel;

public abstract class HiltGenericBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {

    public boolean injected;
    /**
     * Created on the first generatedComponent call; volatile so a manager published by one thread
     * is fully visible to others without locking.
     */
    public volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {

        if(this.componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the parent's default factory and falls back on it for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object lock;

    public HiltGenericBaseActivity() {
        this.lock = new Object();
        this.injected = false;
        // The lock is already assigned here, before the injector can call generatedComponent.
        this.addOnContextAvailableListener(new ReportActivityInjector(this));
    }
}
