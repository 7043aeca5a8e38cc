/*
 * Context-available callback that injects a GuildMessageBaseActivity once, through the
 * GuildMessageInjectable entry point of its Hilt component.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.star.cosmo.mine.ui.guild.GuildMessageActivity;

public final class GuildMessageInjectListener implements OnContextAvailableListener {
    public final GuildMessageBaseActivity owner;

    public GuildMessageInjectListener(GuildMessageBaseActivity guildMessageBaseActivity) {
        this.owner = guildMessageBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        GuildMessageBaseActivity guildMessageBaseActivity = this.owner;
        // The flag is set before injecting, so a second callback on the same activity returns
        // without injecting again.
        if (!guildMessageBaseActivity.injected) {
            guildMessageBaseActivity.injected = true;
            GuildMessageInjectable injectable = (GuildMessageInjectable) guildMessageBaseActivity.generatedComponent();
            // The cast throws ClassCastException if the owner is not a GuildMessageActivity.
            GuildMessageActivity activity = (GuildMessageActivity) guildMessageBaseActivity;
            injectable.injectGuildMessage();
        }
    }
}
