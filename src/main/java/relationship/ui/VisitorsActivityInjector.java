package relationship.ui;

/**
 * Injects a VisitorsActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface VisitorsActivityInjector {
    void inject();
}
