/*
 * Entry point interface with a single injectMyGuild method.
 */
package app.guild.requests;

public interface MyGuildInjectable {
    void injectMyGuild();
}
