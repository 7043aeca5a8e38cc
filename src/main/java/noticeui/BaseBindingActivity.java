/*
 * Makes the activity a Hilt component holder. The activity component is created lazily on the
 * first request and then reused. The default view model factory is Hilt's, which injects Hilt view
 * models and passes others to the normal factory.
 */
package noticeui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the notices screen: a BaseActivity whose view models come from the app's Hilt graph
 * (app.di's ViewModelFactory).
 */
public abstract class BaseBindingActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM>
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: only one ActivityComponentManager is ever
        // built, even if two threads ask at once.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
