package app.decoration.ui;

/**
 * Implemented by screens that can reload their contents when asked to.
 */
public interface Refreshable {
    void refresh();
}
