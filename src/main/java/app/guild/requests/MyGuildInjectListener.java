/*
 * Context-available callback registered by MemberRoleBaseActivity that calls its run-once inject
 * override.
 */
package app.guild.requests;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyGuildInjectListener implements OnContextAvailableListener {
    public final MemberRoleBaseActivity owner;

    public MyGuildInjectListener(MemberRoleBaseActivity memberRoleBaseActivity) {
        this.owner = memberRoleBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Repeat calls do nothing, since inject checks and sets the injected flag.
        this.owner.inject();
    }
}
