/*
 * Base screen that builds its Hilt component on first demand and chooses its ViewModel factory.
 * generatedComponent creates one ActivityComponentManager and delegates to it. The factory is
 * Hilt's only when the application implements GeneratedComponentManager; otherwise the parent
 * default is used unchanged.
 */
package base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the main module's Kotlin screens (createViewBinding, VB.initView, observeLiveData,
 * requestData, mBinding): the app's base screen with a Hilt component, whose ViewModel factory is
 * the screen's default.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends app.base.BaseActivity<VB, BaseViewModel>
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Without a Hilt application (the app's DI is not in the build) the plain factory serves,
        // which takes the view models already put in the store.
        if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            return super.getDefaultViewModelProviderFactory();
        }
        // Hilt's activity factory gets the parent default as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
