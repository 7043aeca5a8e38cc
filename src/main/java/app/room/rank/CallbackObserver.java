/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that passes each emitted value to
 * the wrapped callback. Equality and hash code both come from the callback, so two wrappers around
 * the same function count as the same observer in any lookup that uses equals. The variant number
 * is stored, and each method switches on it.
 */
package app.room.rank;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final int variant;
    public final Function1 callback;

    public CallbackObserver(int variant, Function1 callback) {
        this.variant = variant;
        if (variant != 1) {
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.variant) {
            case 0:
                // Any object that is both an Observer and a FunctionAdapter is equal when its
                // delegate equals this callback. Intrinsics.areEqual also counts two nulls as
                // equal.
                return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(this.callback, ((FunctionAdapter) object).getFunctionDelegate()) : false;
            default:
                return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(this.callback, ((FunctionAdapter) object).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.variant) {
            case 0:
                // The hash comes from the callback alone, which keeps it consistent with equals.
                // It needs a non-null callback.
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.variant) {
            case 0:
                // The callback's return value is discarded.
                this.callback.invoke(object);
                return;
            default:
                this.callback.invoke(object);
                return;
        }
    }
}
