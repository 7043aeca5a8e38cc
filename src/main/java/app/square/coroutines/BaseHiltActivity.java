/*
 * Base activity that supplies a lazily built Hilt activity component and routes default ViewModel
 * creation through Hilt's activity factory. The constructor registers a CommentActivityInjector,
 * which fetches the component through generatedComponent when the context becomes available and
 * runs its injection callback once.
 */
package app.square.coroutines;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set by the injector so the injection callback runs only once per activity.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new CommentActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
