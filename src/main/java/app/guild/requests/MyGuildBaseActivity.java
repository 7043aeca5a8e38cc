/*
 * Hilt plumbing for MyGuildActivity. The constructor registers MyGuildBaseInjectListener, which
 * calls inject, and inject asks a lazily built ActivityComponentManager for its component and
 * injects once through GuildListInjectable. inject is left overridable: MemberRoleBaseActivity
 * replaces it, so its own entry point is used instead. The ViewModel factory is layered over
 * Hilt's activity factory.
 */
package app.guild.requests;

import androidx.lifecycle.ViewModelProvider;
import app.common.async.BaseViewModelActivity;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.BaseViewModel;

public abstract class MyGuildBaseActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with subclass overrides of inject, which check it too, so injection happens once per
     * instance.
     */
    public boolean injected = false;

    public MyGuildBaseActivity() {
        addOnContextAvailableListener(new MyGuildBaseInjectListener(this));
    }

    /**
     * Not final, so a subclass can swap the entry point; the injected flag still limits it to one
     * run.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            GuildListInjectable injectable = (GuildListInjectable) generatedComponent();
            // The cast throws ClassCastException unless this instance is a MyGuildActivity.
            MyGuildActivity activity = (MyGuildActivity) this;
            injectable.injectGuildList();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check stops a second one being made.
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
        // Hilt's activity factory is layered over the inherited factory, which it falls back to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
