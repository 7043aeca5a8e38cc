/*
 * generatedComponent creates the ActivityComponentManager on first use. inject casts that
 * component to the screen's injector, and the context-available listener registered in the
 * constructor calls inject, while the injected flag keeps it to one injection. The ViewModel
 * factory wraps the default one with Hilt's.
 */
package com.star.cosmo.splash.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the launch screen: holds the activity's component, injects the screen once its
 * context is available, and makes the Hilt ViewModel factory the screen's default.
 */
public abstract class Hilt_SplashActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so any later inject() returns without injecting again.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the manager is set, and
        // the inner check keeps creation to one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
