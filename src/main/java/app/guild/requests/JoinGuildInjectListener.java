/*
 * Context-available callback that injects a JoinGuildBaseActivity once, through the
 * JoinGuildInjectable entry point of its component.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.star.cosmo.mine.ui.guild.JoinGuildActivity;

public final class JoinGuildInjectListener implements OnContextAvailableListener {
    public final JoinGuildBaseActivity owner;

    public JoinGuildInjectListener(JoinGuildBaseActivity joinGuildBaseActivity) {
        this.owner = joinGuildBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        JoinGuildBaseActivity joinGuildBaseActivity = this.owner;
        // The flag is set before injecting, so later callbacks on the same activity do nothing.
        if (!joinGuildBaseActivity.injected) {
            joinGuildBaseActivity.injected = true;
            JoinGuildInjectable injectable = (JoinGuildInjectable) joinGuildBaseActivity.generatedComponent();
            // The cast throws ClassCastException if the owner is not a JoinGuildActivity.
            JoinGuildActivity activity = (JoinGuildActivity) joinGuildBaseActivity;
            injectable.injectJoinGuild();
        }
    }
}
