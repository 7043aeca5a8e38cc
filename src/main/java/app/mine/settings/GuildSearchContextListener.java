/*
 * Context-available listener for the guild member search activity that runs its Hilt injection
 * once, guarded by the host's injected flag.
 */
package app.mine.settings;

import android.content.Context;

import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class GuildSearchContextListener implements OnContextAvailableListener {

    public final HiltBaseActivity2 activityRef;

    public GuildSearchContextListener(HiltBaseActivity2 activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity2 host = this.activityRef;
        // The flag is set before injecting, so a repeat callback finds it true and does nothing.
        if (!host.injected) {
            host.injected = true;
            // Runs the Hilt injection once the context is available
            GuildMemberSearchInjector injector = (GuildMemberSearchInjector) host.generatedComponent();
            // The host is cast to the concrete activity; the cast fails if some other subclass
            // registers this listener.
            GuildMemberSearchActivity activity = (GuildMemberSearchActivity) host;
            injector.injectGuildMemberSearchActivity();
        }
    }
}
