/*
 * An injection hook for the guild square screen, with no arguments and no result.
 */
package app.guild.requests;

/**
 * Entry point called once when the guild square screen is first given a context.
 */
public interface GuildSquareInjectable {
    void injectGuildSquare();
}
