/*
 * An Exchanger that never waits: exchange returns the stored value and clears it, ignoring its
 * argument, and the timed form does the same.
 */
package app.mainthread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public final class ResultExchanger<V> extends Exchanger<V> {

    public V value;

    @Override
    public final V exchange(V item) {
        try {
            return this.value;
        } finally {
            this.value = null;
        }
    }

    @Override
    public final V exchange(V item, long timeout, TimeUnit unit) {
        return this.exchange(this.value);
    }
}
