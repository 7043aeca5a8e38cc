package relationship.ui;

/**
 * Injects a VisitorListFragment; the Hilt component that the screen's base casts to implements it.
 */
public interface VisitorListFragmentInjector {
    void inject();
}
