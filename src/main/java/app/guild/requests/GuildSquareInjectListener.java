/*
 * Context-available callback that injects a GuildSquareBaseActivity once, through the
 * GuildSquareInjectable entry point of its component.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.star.cosmo.mine.ui.guild.GuildSqaureActivity;

public final class GuildSquareInjectListener implements OnContextAvailableListener {
    public final GuildSquareBaseActivity owner;

    public GuildSquareInjectListener(GuildSquareBaseActivity guildSquareBaseActivity) {
        this.owner = guildSquareBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        GuildSquareBaseActivity guildSquareBaseActivity = this.owner;
        // The flag goes up before injecting, so any later callback on the same activity is a
        // no-op.
        if (!guildSquareBaseActivity.injected) {
            guildSquareBaseActivity.injected = true;
            GuildSquareInjectable injectable = (GuildSquareInjectable) guildSquareBaseActivity.generatedComponent();
            // The cast throws ClassCastException if the owner is not a GuildSqaureActivity.
            GuildSqaureActivity activity = (GuildSqaureActivity) guildSquareBaseActivity;
            injectable.injectGuildSquare();
        }
    }
}
