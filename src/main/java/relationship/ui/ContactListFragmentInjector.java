package relationship.ui;

/**
 * Injects a ContactListFragment; the Hilt component that the screen's base casts to implements it.
 */
public interface ContactListFragmentInjector {
    void inject();
}
