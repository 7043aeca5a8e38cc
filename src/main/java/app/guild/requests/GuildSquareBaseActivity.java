/*
 * Hilt plumbing for the guild square screen: the constructor registers GuildSquareInjectListener,
 * generatedComponent lazily builds one ActivityComponentManager, and the ViewModel factory is
 * wrapped with Hilt's activity factory.
 */
package app.guild.requests;

import androidx.lifecycle.ViewModelProvider;
import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.BaseViewModel;

public abstract class GuildSquareBaseActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so a manager set under the lock is seen fully built by threads that read it without
     * locking.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by GuildSquareInjectListener so injection runs only once per activity instance.
     */
    public boolean injected = false;

    public GuildSquareBaseActivity() {
        addOnContextAvailableListener(new GuildSquareInjectListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check inside it keeps creation to one manager.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the inherited one, which serves as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
