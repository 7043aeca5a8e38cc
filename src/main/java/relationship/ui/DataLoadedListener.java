/*
 * Declares one no-argument callback, onLoaded, for implementing types.
 */
package relationship.ui;

public interface DataLoadedListener {
    void onLoaded();
}
