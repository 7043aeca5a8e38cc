/*
 * Entry point that GuildMessageInjectListener casts the activity component to.
 */
package app.guild.requests;

public interface GuildMessageInjectable {
    void injectGuildMessage();
}
