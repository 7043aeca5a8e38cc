/*
 * Runs one-time injection for an InjectableActivity as soon as its context becomes available. The
 * activity's injected flag turns any later callback into a no-op, and the activity's component
 * must implement AdolescentModel_GeneratedInjector or the cast throws.
 */
package app.mine.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

public final class AdolescentModelContextListener implements OnContextAvailableListener {
	public final InjectableActivity activity;

	public AdolescentModelContextListener(InjectableActivity injectableActivity){
		activity = injectableActivity;
	}

	@Override
	public final void onContextAvailable(Context context){
		InjectableActivity injectableActivity = this.activity;
		// The flag is set before the injector is touched, so a repeat callback skips this block
		// even if the first attempt threw.
		if(!injectableActivity.injected){
			injectableActivity.injected = true;
			AdolescentModel_GeneratedInjector injector = (AdolescentModel_GeneratedInjector)injectableActivity.generatedComponent();
			AdolescentModelActivity adolescentModelActivity = (AdolescentModelActivity)injectableActivity;
			injector.reload();
		}
	}
}
