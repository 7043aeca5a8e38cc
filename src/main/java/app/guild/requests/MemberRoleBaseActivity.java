/*
 * Injection hook for MemberRoleMyGuildActivity: it registers MyGuildInjectListener and replaces
 * MyGuildActivity's inject with a run-once call through the MemberRoleMyGuildInjectable entry
 * point.
 */
package app.guild.requests;

import com.star.cosmo.mine.ui.guild.MemberRoleMyGuildActivity;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;

public abstract class MemberRoleBaseActivity extends MyGuildActivity {
    public boolean injected = false;

    public MemberRoleBaseActivity() {
        addOnContextAvailableListener(new MyGuildInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to MemberRoleMyGuildInjectable here, replacing the entry point
            // the parent's inject would use.
            MemberRoleMyGuildInjectable injectable = (MemberRoleMyGuildInjectable) generatedComponent();
            MemberRoleMyGuildActivity activity = (MemberRoleMyGuildActivity) this;
            injectable.injectMemberRoleMyGuild();
        }
    }
}
