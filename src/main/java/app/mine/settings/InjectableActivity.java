/*
 * Base activity that lazily builds a Hilt component and tracks whether injection has run. The
 * constructor registers AdolescentModelContextListener, which calls generatedComponent once the
 * context is available. The component manager is created under a lock on first demand.
 */
package app.mine.settings;

import androidx.lifecycle.ViewModelProvider;

import app.common.async.BaseViewModelActivity;
import app.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set to true by AdolescentModelContextListener before it asks for the component.
	 */
	public boolean injected = false;

	public InjectableActivity(){
		addOnContextAvailableListener(new AdolescentModelContextListener(this));
	}

	@Override
	public final Object generatedComponent(){
		Object lock = componentLock;
		// Double-checked creation. The volatile read avoids locking after the first build, and the
		// second check stops two threads from each creating a manager.
		if(componentManager == null){
			synchronized(lock){
				if(componentManager == null){
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		// Wraps the default factory with Hilt's factory so that injected view models can be
		// created.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
