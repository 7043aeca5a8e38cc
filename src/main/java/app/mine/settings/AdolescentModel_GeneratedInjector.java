package app.mine.settings;

/**
 * Injects AdolescentModelActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface AdolescentModel_GeneratedInjector {
    void reload();
}
