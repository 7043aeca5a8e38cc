/*
 * Callback passed true for foreground or false for background through isForeground.
 */
package state;

public interface ForegroundListener {
    void foregroundBackgroundNotify(boolean isForeground);
}
