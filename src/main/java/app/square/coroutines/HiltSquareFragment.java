/*
 * Base fragment that provides Hilt support to a view-model fragment. Attaching through either
 * onAttach overload builds a Hilt context wrapper for the host. Only on the first attach does it
 * cast the lazily created fragment component to Refreshable and call refresh on it. getContext and
 * the cloned layout inflater expose that wrapper, and getDefaultViewModelProviderFactory routes
 * ViewModel creation through Hilt's factory.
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

public abstract class HiltSquareFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel>
    extends BaseViewModelFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextAttached;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flips to true before the component call, so that call happens at most once per fragment
   * instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when the existing wrapper belongs to another activity. A
    // missing wrapper always passes.
    boolean checkCondition = (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
    dagger.hilt.internal.Preconditions.checkState(checkCondition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable)generatedComponent();
      SquareFragment unsafeCasted = (SquareFragment)this;
      refreshable.refresh();
    }
  }

  /**
   * Only the first call creates the wrapper. contextAttached then holds whether Hilt's fragment
   * getContext fix is disabled for that context.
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
    // Returns null when there is no base context, unless contextAttached is true. In that case the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper so that views it inflates can reach the
    // fragment's component.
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
      Refreshable refreshable = (Refreshable)generatedComponent();
      SquareFragment unsafeCasted = (SquareFragment)this;
      refreshable.refresh();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
