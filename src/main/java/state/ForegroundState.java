/*
 * Process-wide static holder for an active count, a listener list and a foreground flag.
 */
package state;

import java.util.ArrayList;

public final class ForegroundState {

    public static int activeCount;

    public static final ArrayList foregroundListeners;
    public static boolean isForeground;

    static {
        foregroundListeners = new ArrayList();
    }
}
