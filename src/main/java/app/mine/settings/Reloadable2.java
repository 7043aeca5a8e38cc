package app.mine.settings;

/**
 * Injects PrivacySettingActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface Reloadable2 {
    void reload();
}
