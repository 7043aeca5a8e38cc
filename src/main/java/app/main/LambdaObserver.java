/*
 * Passes each LiveData change straight to the wrapped function. Equality and hash follow that
 * function alone, so two wrappers of the same function are equal whatever their kind.
 */
package app.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a function as a LiveData observer (the square page observes through it); kind only tells
 * the call sites apart.
 */
public final class LambdaObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 callback;

    public LambdaObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            // Any Observer that also exposes a function delegate is compared by that delegate
            // rather than by class, so it can match an observer of another type.
            return this.callback.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
