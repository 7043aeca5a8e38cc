/*
 * Gives a BaseViewModelActivity a lazily created Hilt ActivityComponentManager and routes its
 * default ViewModel factory through Hilt's activity factory. Injection is done by
 * VisitorsContextListener, which the constructor registers. When the activity's context becomes
 * available, it uses the injected flag and generatedComponent() defined here.
 */
package relationship.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base.BaseViewModel;

public abstract class VisitorsActivityBase<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so the unlocked first check in generatedComponent() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Checked and set by VisitorsContextListener so injection runs at most once.
     */
    public boolean injected = false;

    public VisitorsActivityBase() {
        // Registered during construction, before the context becomes available.
        addOnContextAvailableListener(new VisitorsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
