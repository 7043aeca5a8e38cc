/*
 * Hilt wiring for a BaseViewModelFragment whose instances are FansListFragment. Attaching creates
 * a FragmentContextWrapper around the host context and injects once through the lazily created
 * fragment component. The injected flag prevents both onAttach overloads from injecting. The
 * wrapper is returned by getContext() and used for the cloned layout inflater, and the default
 * ViewModel factory is wrapped by Hilt's fragment factory.
 */
package relationship.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.base.BaseViewModel;

public abstract class HiltFragmentBaseK<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Shared by getContext(), both onAttach overloads and the attach check; created once.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext() returns the wrapper even without a superclass context.
     */
    public boolean contextIsHilt;
    /**
     * volatile because generatedComponent() reads it outside componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set by both onAttach overloads so inject() runs at most once.
     */
    public boolean injected = false;

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A missing host context with the flag off yields null; otherwise the wrapper is created
        // if needed and returned.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes on the first attach; any later attach must map to the same activity, or
        // checkState throws.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // This base casts to ActivityInjector; the component must implement it and this must
            // be a FansListFragment, or ClassCastException is thrown.
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            FansListFragment fragment = (FansListFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the Hilt wrapper as their context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated once, with the wrapper; contextWrapper being non-null skips this block
            // afterwards.
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, as in the Activity overload.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            FansListFragment fragment = (FansListFragment) this;
            injector.inject();
        }
    }
}
