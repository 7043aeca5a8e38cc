/*
 * Entry point that MyGuildBaseActivity casts its component to before calling injectGuildList.
 */
package app.guild.requests;

public interface GuildListInjectable {
    void injectGuildList();
}
