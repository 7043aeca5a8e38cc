/*
 * Wraps a Runnable and sets done under its own monitor so a thread in wait() can tell when it
 * finished.
 */
package app.mainthread;

public final class SignalRunnable implements Runnable {
    public final Runnable runnable;
    public boolean done;

    public SignalRunnable(Runnable r) {
        runnable = r;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } finally {
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }
}
