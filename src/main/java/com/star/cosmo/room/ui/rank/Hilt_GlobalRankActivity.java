/*
 * Supplies the activity component and the view model factory for GlobalRankActivity.
 * generatedComponent builds the component manager once, under a lock, and from then on returns its
 * component. getDefaultViewModelProviderFactory always wraps the framework's default factory with
 * Hilt's, without the application check that Hilt_MusicRoomActivity makes.
 */
package com.star.cosmo.room.ui.rank;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the global rank screen: holds the activity's component (its gift rank pages build
 * their fragment components from it) and makes the Hilt ViewModel factory the screen's default.
 * The screen has no injected fields.
 */
public abstract class Hilt_GlobalRankActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock, so a thread that waited for it does not replace
                // the manager the first thread built.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
