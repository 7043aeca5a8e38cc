/*
 * Context-available callback that calls MyGuildBaseActivity.inject, so a subclass override decides
 * which entry point is used.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyGuildBaseInjectListener implements OnContextAvailableListener {
    public final MyGuildBaseActivity owner;

    public MyGuildBaseInjectListener(MyGuildBaseActivity myGuildBaseActivity) {
        this.owner = myGuildBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Called on each context-available event; the injected flag inside inject keeps repeats
        // harmless.
        this.owner.inject();
    }
}
