package app.square.coroutines;

import androidx.lifecycle.Observer;

import lm.Function1;
import mm.FunctionAdapter;
import mm.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData Observer.
 */
public final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FunctionObserverWrapper(Function1 function) {
        this.callback = function;
    }

    @Override
    public final Function1 a() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Two wrappers are equal when they hold an equal callback, so removing by a fresh wrapper
        // finds the original registration.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.a(callback, ((FunctionAdapter) obj).a());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the callback to stay consistent with equals.
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
