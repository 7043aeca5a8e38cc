package app.noble;

/**
 * Injects NobleActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface NobleActivityComponent {
    void injectNobleActivity();
}
