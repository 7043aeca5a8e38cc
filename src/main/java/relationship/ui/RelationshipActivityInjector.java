package relationship.ui;

/**
 * Injects a RelationshipActivity; the Hilt component that the screen's base casts to implements it.
 */
public interface RelationshipActivityInjector {
    void inject();
}
