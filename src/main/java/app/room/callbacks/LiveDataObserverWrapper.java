/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around one function compare equal.
 */
package app.room.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Adapts a Kotlin function to a LiveData observer. */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 callback;

    public LiveDataObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Another object is equal only if it is both an Observer and a FunctionAdapter and its
        // delegate equals callback; anything else is unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            Function1 other = (Function1) ((FunctionAdapter) obj).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.callback, other);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
