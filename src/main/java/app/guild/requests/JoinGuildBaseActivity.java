/*
 * Hilt plumbing for the join guild screen: the constructor registers JoinGuildInjectListener,
 * generatedComponent creates one ActivityComponentManager on first use, and the ViewModel factory
 * is layered over Hilt's activity factory.
 */
package app.guild.requests;

import androidx.lifecycle.ViewModelProvider;
import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.BaseViewModel;

public abstract class JoinGuildBaseActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so a manager written under componentLock is seen fully built by threads that check
     * it without the lock.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by JoinGuildInjectListener so each activity instance is injected once.
     */
    public boolean injected = false;

    public JoinGuildBaseActivity() {
        addOnContextAvailableListener(new JoinGuildInjectListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: after the first call no lock is taken, and the inner check keeps
        // creation to one manager.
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
        // The inherited factory is passed in as the fallback under Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
