/*
 * Adapts a Kotlin Function1 to a LiveData Observer and forwards each changed value to the
 * function.
 */
package app.square.coroutines;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FunctionObserverWrapper(Function1 function) {
        this.callback = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Equality and hashCode follow the wrapped function, so two wrappers around the same
        // function compare equal. Any other object, including a plain Observer, is unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
