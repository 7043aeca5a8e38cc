/*
 * Base activity that gives subclasses a lazily built Hilt activity component and a Hilt-aware view
 * model factory. Its constructor registers a context-available listener, which runs once a context
 * exists.
 */
package app.mine.settings;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import app.base.BaseViewModel;

public abstract class HiltBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager {
    public final Object componentLock;

    public volatile ActivityComponentManager componentManager;

    public boolean injected;

    public HiltBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new BlackListCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check inside the lock stops two threads from both creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
