/*
 * Hilt-enabled base fragment that shares BaseHiltDialogFragment's structure. The differences are
 * its generated component type, Refreshable2, and the call it makes, refresh5. A lazily built
 * FragmentComponentManager supplies the component, and the host context is wrapped once in a
 * FragmentContextWrapper. Injection happens at most once, on whichever onAttach overload runs
 * first. ensureContextWrapper always runs before that injection call, so the wrapped context is
 * ready first.
 */
package app.decoration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.common.async.BaseViewModelFragment;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {


    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flips to true on the first attach so refresh5 runs only once per fragment instance.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag allows it; otherwise
        // the wrapper is returned in place of the host context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Copied from the FragmentGetContextFix setting when the wrapper is created. True keeps
     * getContext returning the wrapper after detach.
     */
    public boolean hasBaseContext;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails if this fragment was already wrapped for another activity, for example when the
        // fragment instance is reused across activities.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        ((Refreshable2) generatedComponent()).refresh5();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a wrapper-backed clone so that views in this fragment resolve
        // Hilt bindings from the fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The null check makes the wrapper and flag a one-time setup; a second attach does not
        // rebuild them.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        ((Refreshable2) generatedComponent()).refresh5();
    }
}
