/*
 * Like the other injector interfaces here, a single method without arguments whose whole work lies
 * in the implementing component.
 */
package app.guild.requests;

/**
 * Hilt injector of MemberRoleMyGuildActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface MemberRoleMyGuildInjectable {
    void injectMemberRoleMyGuild();
}
