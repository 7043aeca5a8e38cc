/*
 * Base fragment that wires a Hilt fragment component into a view-model fragment. Whichever
 * onAttach overload runs builds a Hilt context wrapper around the host context. It then injects
 * once, by casting the lazily created component to Injectable2 and calling
 * injectGoodsListFragment. getContext and onGetLayoutInflater hand out that wrapper so that
 * lookups and inflated views reach the component, and ViewModels are created through Hilt's
 * factory.
 */
package app.decoration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelFragment;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextAttached;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Makes injection run only once per instance, even though both onAttach overloads may be called.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a different activity than the one its wrapper was built for fails
    // here with an IllegalStateException. A first attach, with no wrapper yet, always passes.
    boolean checkCondition = (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
    dagger.hilt.internal.Preconditions.checkState(checkCondition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      Injectable2 injectable = (Injectable2)generatedComponent();
      GoodsListFragment unsafeCasted = (GoodsListFragment)this;
      injectable.injectGoodsListFragment();
    }
  }

  /**
   * Creates the wrapper only on the first call and keeps it afterwards. contextAttached records
   * whether Hilt's fragment getContext fix is disabled for the host context.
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
    // When the fragment has no base context, null is returned, unless the flag captured in
    // initContext lets the wrapper be handed out anyway.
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
      Injectable2 injectable = (Injectable2)generatedComponent();
      GoodsListFragment unsafeCasted = (GoodsListFragment)this;
      injectable.injectGoodsListFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
