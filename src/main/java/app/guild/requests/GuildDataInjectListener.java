/*
 * Listener attached to the guild data screen so that its Hilt component is built the first time a
 * context becomes available.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs once, when the guild data screen's context becomes available: builds the screen's Hilt
 * component (whose ViewModel factory makes its view models). The screen has no injected members, so
 * nothing more is injected.
 */
public final class GuildDataInjectListener implements OnContextAvailableListener {
    public final GuildDataBaseActivity<?, ?> activity;

    public GuildDataInjectListener(GuildDataBaseActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before generatedComponent is called, so a callback arriving during that
        // call already sees it set and returns.
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
