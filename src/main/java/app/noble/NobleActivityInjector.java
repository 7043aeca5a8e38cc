/*
 * Context-available callback that, on its first call, marks the activity injected and asks the
 * activity's generated component to inject the noble activity.
 */
package app.noble;

import android.content.Context;

import com.star.cosmo.business.ui.noble.NobleActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NobleActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public NobleActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            NobleActivityComponent component = (NobleActivityComponent) injectableActivity.generatedComponent();
            // The cast throws ClassCastException unless the activity is a NobleActivity.
            NobleActivity nobleActivity = (NobleActivity) injectableActivity;
            component.injectNobleActivity();
        }
    }
}
