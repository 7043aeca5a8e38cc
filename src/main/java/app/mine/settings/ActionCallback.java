/*
 * Contract with one no-argument hook, onAction, for a single action callback.
 */
package app.mine.settings;

public interface ActionCallback {
    void onAction();
}
