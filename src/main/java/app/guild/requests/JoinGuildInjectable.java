/*
 * Entry point that JoinGuildInjectListener casts the activity component to.
 */
package app.guild.requests;

public interface JoinGuildInjectable {
    void injectJoinGuild();
}
