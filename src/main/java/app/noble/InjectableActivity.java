/*
 * Base activity that wires up Hilt injection. The constructor registers a NobleActivityInjector
 * that injects once the context is available, and the activity component is created lazily on
 * first request. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.noble;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.common.async.BaseViewModelActivity;

import app.base.BaseViewModel;

public abstract class InjectableActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by NobleActivityInjector so injection happens once even if the context becomes available
     * again.
     */
    public boolean injected;

    public InjectableActivity() {
        this.injected = false;

        addOnContextAvailableListener(new NobleActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each building a manager.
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
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
