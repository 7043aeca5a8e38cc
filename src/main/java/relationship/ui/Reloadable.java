/*
 * Declares one no-argument reload callback for implementing types.
 */
package relationship.ui;

public interface Reloadable {
    void reload();
}
