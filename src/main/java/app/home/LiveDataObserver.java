/*
 * Adapts a Kotlin Function1 into a LiveData Observer, and onChanged passes each value straight to
 * the callback. equals and hashCode are both based on the wrapped callback. Two adapters around
 * the same function therefore count as the same observer.
 */
package app.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(Object o) {
        boolean same;
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(callback, ((FunctionAdapter) o).getFunctionDelegate());
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        callback.invoke(p0);
    }
}
