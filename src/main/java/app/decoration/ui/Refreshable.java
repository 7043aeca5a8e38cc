/*
 * Declares two no-argument refresh methods, refresh and refresh2, both of which an implementer
 * must provide.
 */
package app.decoration.ui;

public interface Refreshable {
    void refresh2();

    void refresh();
}
