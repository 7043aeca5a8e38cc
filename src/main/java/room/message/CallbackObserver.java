/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. onChanged passes each emitted
 * value to the wrapped function and drops its result. equals and hashCode both depend only on that
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package room.message;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * @param callback
     */
    public CallbackObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any object that is both an Observer and a FunctionAdapter qualifies, not only this
        // class, so a TaggedObserver holding the same function is also equal.
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            result = kotlin.jvm.internal.Intrinsics.areEqual(this.callback, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }
        return result;
    }


    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        kotlin.jvm.functions.Function1 function = this.callback;
        function.invoke(value);
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.callback;
    }
}
