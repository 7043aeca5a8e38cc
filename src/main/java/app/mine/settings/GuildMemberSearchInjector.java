package app.mine.settings;

/**
 * Injects GuildMemberSearchActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface GuildMemberSearchInjector {
    void injectGuildMemberSearchActivity();
}
