/*
 * Declares a single no-argument callback, onEvent, returning nothing.
 */
package app.home;

public interface EventListener {
    void onEvent();
}
