/*
 * Base activity for the edit-profile screen that lazily builds a Hilt activity component and wraps
 * the default view model factory for Hilt. It registers EditProfileContextListener so injection
 * runs once a context exists.
 */
package app.mine.settings;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import app.base.BaseViewModel;

public abstract class HiltEditProfileBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager {

    public final Object componentLock;

    public volatile ActivityComponentManager componentManager;

    /**
     * Read and set by EditProfileContextListener so the injector is called only once per activity
     * instance.
     */
    public boolean injected;

    public HiltEditProfileBaseActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new EditProfileContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so concurrent callers still
        // end up with a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
