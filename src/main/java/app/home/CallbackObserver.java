/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value passed to onChanged
 * goes straight to the wrapped function. Equality and hashing both follow that function, so two
 * wrappers around one function compare equal.
 */
package app.home;

public final class CallbackObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {

    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackObserver(int variant, kotlin.jvm.functions.Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate; the
     * variant field plays no part.
     */
    public final boolean equals(Object other) {
        return other instanceof androidx.lifecycle.Observer
                && other instanceof kotlin.jvm.internal.FunctionAdapter
                && kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
    }

    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.callback;
    }
}
