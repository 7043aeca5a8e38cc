/*
 * Activity base that builds an ActivityComponentManager lazily and supplies Hilt's default
 * view-model factory. Its constructor registers SvgaActivityInjector, so member injection runs
 * once the context becomes available. The injected flag, which that injector reads and sets,
 * limits injection to one run per instance.
 */
package app.common.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {

        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside stops two threads from each creating a manager.
        if(componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltActivityBase() {
        // Assigned before the listener is registered, so generatedComponent has a lock to take
        // when injection runs.
        this.lock = new Object();
        injected = false;
        addOnContextAvailableListener(new SvgaActivityInjector(this));

    }

    public final Object lock;
    public boolean injected;
}
