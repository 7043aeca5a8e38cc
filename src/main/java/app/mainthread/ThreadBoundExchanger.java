/*
 * An Exchanger tied to the thread that constructs it. The plain exchange methods throw unless they
 * are called from that thread. The NoCheck methods skip the check, so the partner thread can join
 * the same exchange.
 */
package app.mainthread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ThreadBoundExchanger<V> extends Exchanger<V> {

    /**
     * Captured at construction; through ExchangerLocal this is the thread that first called get().
     */
    public final String threadName = Thread.currentThread().getName();
    public final long threadId = Thread.currentThread().getId();

    /**
     * The value received back is discarded; these methods only deliver a value to the bound
     * thread.
     */
    public final void exchangeNoCheck(Object value) throws InterruptedException {
        super.exchange((V) value);
    }

    public final void exchangeTimedNoCheck(Object value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        super.exchange((V) value, timeout, unit);
    }

    @Override
    public final V exchange(V value) throws InterruptedException {
        long currentThreadId = Thread.currentThread().getId();
        if (currentThreadId == this.threadId) {
            return super.exchange(value);
        } else {
            // The message reports the calling thread's id together with the bound thread's name.
            throw new RuntimeException("you must call exchange in the thread id:" + currentThreadId + " thread name:" + this.threadName);
        }
    }

    @Override
    public final V exchange(V value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long currentThreadId = Thread.currentThread().getId();
        if (currentThreadId == this.threadId) {
            return super.exchange(value, timeout, unit);
        } else {
            throw new RuntimeException("you must call exchange in the thread id:" + currentThreadId + " thread name:" + this.threadName);
        }
    }
}
