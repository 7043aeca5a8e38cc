/*
 * Abstract activity base that builds its Hilt activity component on first request. It routes
 * default ViewModel creation through Hilt's activity factory, wrapping the factory the superclass
 * would have used. Subclasses can therefore obtain Hilt-provided view models through
 * ViewModelProvider without further setup.
 */
package guilds;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.async.BaseViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the guild form screens (apply to create a guild): owns the activity component, whose
 * ViewModel factory supplies the guild view model. The screen works its binding as a plain ViewBinding.
 */
public abstract class GuildBaseActivity extends BaseViewModelActivity<ViewBinding, BaseViewModel>
        implements GeneratedComponentManager {
    /** The value the form screens' click handlers read before handling a click. */
    public static final int DEFAULT_VALUE = 0;

    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's factory as the delegate, so Hilt's factory
        // wraps it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
