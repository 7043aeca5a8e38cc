package app.decoration.ui;

/**
 * One-method hook for refreshing data.
 */
public interface Refreshable {
    void refresh2();
}
