package app.mine.settings;

/**
 * Injects EditPersonalProfileActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface EditProfileInjector {
    void injectEditPersonalProfileActivity();
}
