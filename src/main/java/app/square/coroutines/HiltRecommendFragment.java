/*
 * Base fragment that attaches a Hilt fragment component to a view-model fragment. Either onAttach
 * overload wraps the host context in a Hilt context wrapper. Then, once per instance, it casts the
 * lazily built component to RecommendFragmentInjector and calls injectRecommendFragment. The same
 * wrapper is returned from getContext and used to clone the layout inflater, so lookups and
 * inflated views reach the component, and ViewModels come from Hilt's factory.
 */
package app.square.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelFragment;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltRecommendFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextAttached;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first attach so that any later onAttach, through either overload, skips injection.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Reattaching to an activity other than the one behind the existing wrapper throws
    // IllegalStateException. With no wrapper yet, the check passes.
    boolean checkCondition = (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
    dagger.hilt.internal.Preconditions.checkState(checkCondition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      RecommendFragmentInjector injector = (RecommendFragmentInjector)generatedComponent();
      RecommendFragment fragment = (RecommendFragment)this;
      injector.injectRecommendFragment();
    }
  }

  /**
   * Only the first call builds the wrapper and captures whether Hilt's fragment getContext fix is
   * disabled for the host context.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, for example after detach, null is returned, unless that captured flag
    // lets the wrapper be returned anyway.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check skip the lock once the
    // manager exists.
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      RecommendFragmentInjector injector = (RecommendFragmentInjector)generatedComponent();
      RecommendFragment fragment = (RecommendFragment)this;
      injector.injectRecommendFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
