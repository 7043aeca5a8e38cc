/*
 * Listener registered by the edit-profile base activity that runs Hilt member injection the first
 * time a context becomes available.
 */
package app.mine.settings;

import android.content.Context;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditProfileContextListener implements OnContextAvailableListener {

    public final HiltEditProfileBaseActivity activityRef;

    public EditProfileContextListener(HiltEditProfileBaseActivity activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltEditProfileBaseActivity host = this.activityRef;
        // The host's injected flag makes injection happen at most once, even if this callback
        // fires again; it is set before the injector is called.
        if (!host.injected) {
            host.injected = true;
            // Runs the Hilt injection once the context is available
            EditProfileInjector injector = (EditProfileInjector) host.generatedComponent();
            EditPersonalProfileActivity activity = (EditPersonalProfileActivity) host;
            injector.injectEditPersonalProfileActivity();
        }
    }
}
