/*
 * Hilt plumbing for GuildDataFragment. On either onAttach overload it wraps the host context in a
 * fragment context wrapper, then injects once through the FragmentInjectable entry point of a
 * lazily built FragmentComponentManager. getContext and the layout inflater hand out wrapped
 * contexts, and the ViewModel factory is layered over Hilt's fragment factory.
 */
package app.guild.requests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.common.async.BaseViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Filled from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager that was fully built
     * under the lock.
     */
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Built once per fragment instance by ensureContextWrapper and reused; onAttach uses it to
     * check that a re-attach is to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = null;
    public final Object componentLock = new Object();
    /**
     * Lets both onAttach overloads call inject while only the first call injects.
     */
    public boolean injected = false;

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentInjectable injectable = (FragmentInjectable) generatedComponent();
            // The cast throws ClassCastException if anything other than GuildDataFragment extends
            // this base.
            GuildDataFragment fragment = (GuildDataFragment) this;
            injectable.injectFragment();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to a single manager even when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context the fragment is detached and this returns null, unless the
        // get-context fix is disabled, in which case the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach passes only when the existing wrapper's activity is this same activity; any
        // other activity fails with IllegalStateException.
        Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapper, so views this fragment inflates get
        // Hilt's fragment-aware context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls, including those
        // from getContext, reuse it.
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Wrapper first, then injection, on each attach; inject itself does nothing after the
        // first time.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
