/*
 * Disposable that wraps a Runnable and runs it once, on disposal. A null reference means it is
 * disposed, so one built with null starts disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    @Override
    public void dispose() {
        if (get() != null) {
            // getAndSet hands the runnable to only one caller, so concurrent dispose calls run it
            // at most once.
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
