/*
 * Base of the home pages; it picks the ViewModel factory at runtime, depending on whether the
 * application is a Hilt application.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of the home pages: the app's base fragment (binding, setup hooks, lazy load on first
 * show) whose view models come from the host screen's Hilt ViewModel factory.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends app.base.BaseFragment<VB, BaseViewModel> {

    /**
     * Checks the application every time a factory is requested, and returns the Hilt activity
     * factory only when the application implements GeneratedComponentManager.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Without a Hilt application (the app's DI is not in the build) the plain factory serves,
        // which takes the view models already put in the store.
        if (!(requireActivity().getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            return super.getDefaultViewModelProviderFactory();
        }
        // The fragment's own default factory is passed in as the delegate that Hilt's factory
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
