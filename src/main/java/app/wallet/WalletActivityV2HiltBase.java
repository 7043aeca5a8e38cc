/*
 * Wires Hilt injection into the WalletActivityV2 screen. The constructor registers
 * WalletActivityV2InjectListener to inject once a Context exists, generatedComponent lazily builds
 * the one ActivityComponentManager that listener reads, and the default ViewModel factory is
 * wrapped so Hilt can supply ViewModels.
 */
package app.wallet;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.BaseViewModel;

public abstract class WalletActivityV2HiltBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the inject listener before it injects, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public WalletActivityV2HiltBase() {
        addOnContextAvailableListener(new WalletActivityV2InjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own factory is passed in as the delegate for ViewModels Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
