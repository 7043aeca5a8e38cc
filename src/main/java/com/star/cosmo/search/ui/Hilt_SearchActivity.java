/*
 * Gives the search screen a Hilt activity component that is made on first use, and sends default
 * ViewModel creation through Hilt's factory when the application is a Hilt one. generatedComponent
 * builds the ActivityComponentManager on its first call and from then on returns that manager's
 * component.
 */
package com.star.cosmo.search.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the search screen: holds the activity's component and makes the Hilt ViewModel
 * factory the screen's default, which builds its SearchViewModel. The screen has no injected fields.
 */
public abstract class Hilt_SearchActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread that sees it non-null also sees a fully built manager; it works with
     * the lock for double-checked creation.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from both creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
