/*
 * Lazily builds one shared MainThreadExecutor on the main looper and hands it to every caller.
 */
package app.mainthread;

import android.os.Looper;

public final class MainExecutorHolder {
    public static volatile MainThreadExecutor instance;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance is
     * published, and the inner check keeps two racing threads from both constructing one.
     */
    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainExecutorHolder.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
