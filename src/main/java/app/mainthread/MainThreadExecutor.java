/*
 * Runs work on the thread of one Looper in three ways: execute posts and returns at once,
 * runBlockingOnMainThread waits for a Runnable to finish, and callOnMainThread returns a
 * Callable's result. Called from the looper's own thread, the two blocking forms run the work
 * inline. From another thread, callOnMainThread posts a MainThreadTask and meets it through the
 * caller's ThreadBoundExchanger. From another thread, runBlockingOnMainThread waits on a
 * SignalRunnable's monitor until the task marks itself done.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import java.util.concurrent.Exchanger;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/**
 * 主线程的辅助类
 */
public final class MainThreadExecutor implements Executor {

    /**
     * Sent by the waiting caller in the exchange; MainThreadTask discards whatever it receives
     * back.
     */
    public static final Object EXCHANGE_TOKEN = new Object();
    public static final ExchangerLocal exchangerLocal = new ExchangerLocal();
    /**
     * Read only by MainThreadTask to bound how long the looper thread offers a result; a negative
     * value would make it wait without limit.
     */
    public final long timeoutMillis = 5000L;
    /**
     * Serves calls made on the looper thread itself, where no second thread exists to meet a real
     * Exchanger.
     */
    public final ResultExchanger<Object> resultExchanger = new ResultExchanger();
    public final Looper looper;
    public final Handler handler;

    public MainThreadExecutor(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /**
     * Exceptions from the Callable are printed and yield null; an interrupt while waiting also
     * returns null.
     */
    public final Object callOnMainThread(Callable callable) throws TimeoutException {
        Exchanger exchanger;
        try {
            if (Looper.myLooper() == this.looper) {
                Object result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.resultExchanger.value = result;
                exchanger = this.resultExchanger;
            } else {
                // The caller's own exchanger, so the exchange below passes its thread check.
                exchanger = (ThreadBoundExchanger<Object>) exchangerLocal.get();
                this.handler.post(new MainThreadTask(this, callable, (ThreadBoundExchanger<Object>) exchanger));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnknownError("UnknownError exchange error ");
        }
        try {
            // Blocks until MainThreadTask hands over the result; on the inline path it returns the
            // stored value at once and clears it.
            return exchanger.exchange(EXCHANGE_TOKEN);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void runBlockingOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == looper) {
            runnable.run();
        } else {
            SignalRunnable signalRunnable = new SignalRunnable(runnable);
            // If the post is refused, the method returns without running the Runnable.
            if (handler.post(signalRunnable)) {
                synchronized (signalRunnable) {
                    while (!signalRunnable.done) {
                        try {
                            // Interrupts are swallowed and the loop keeps waiting until done is
                            // set.
                            signalRunnable.wait();
                        } catch (InterruptedException ignored) {

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
