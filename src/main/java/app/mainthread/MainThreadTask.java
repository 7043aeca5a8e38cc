/*
 * Runs a Callable on the looper thread and hands its result to the waiting caller through that
 * caller's exchanger.
 */
package app.mainthread;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class MainThreadTask implements Runnable {

    public final Callable callable;
    public final MainThreadExecutor executor;
    public final ThreadBoundExchanger exchanger;

    public MainThreadTask(MainThreadExecutor executor, Callable callable, ThreadBoundExchanger exchanger) {
        this.executor = executor;
        this.callable = callable;
        this.exchanger = exchanger;
    }

    @Override
    public final void run() {
        Object result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The NoCheck calls are needed because this runs on the looper thread, not the
            // exchanger's bound thread, where the overridden exchange would throw. With 5000 ms
            // the looper thread waits at most that long for the caller, and a timeout is only
            // printed.
            long timeout = executor.timeoutMillis;
            if (timeout < (long) 0) {
                exchanger.exchangeNoCheck(result);
            } else {
                exchanger.exchangeTimedNoCheck(result, timeout, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
