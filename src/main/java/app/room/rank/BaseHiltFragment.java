/*
 * Base fragment that gives the fragment a Hilt component, wraps its context so Hilt can resolve
 * dependencies from it, and injects once on attach. The component manager is built lazily under a
 * lock. The context wrapper is built on the first attach or the first getContext call and is then
 * reused. Both onAttach overloads run the same one-time injection, guarded by the injected flag,
 * and their casts require this instance to be a FansRankFragment.
 */
package app.room.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;
import app.base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked locking in generatedComponent never exposes a half-built
     * manager; componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from the Hilt flag when the wrapper is built. While it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean isFallbackContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the fallback flag is off;
        // otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !this.isFallbackContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            // The wrapper and the flag are both set only once, so the wrapper keeps the first
            // context the fragment was attached with.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            this.isFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FansRankFragmentInjector injector = (FansRankFragmentInjector) this.generatedComponent();
            FansRankFragment fansRankFragment = (FansRankFragment) this;
            injector.injectFansRankFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to an activity other than the one its existing
        // wrapper holds, because the wrapper is never rebuilt.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FansRankFragmentInjector injector = (FansRankFragmentInjector) this.generatedComponent();
            FansRankFragment fansRankFragment = (FansRankFragment) this;
            injector.injectFansRankFragment();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so that views inflated for this fragment
        // can be injected from the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
