/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value delivered to onChanged
 * goes straight to that function, and its result is discarded.
 */
package app.decoration.ui;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer<Object>, kotlin.jvm.internal.FunctionAdapter {

    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public CallbackObserver(int kind, kotlin.jvm.functions.Function1 lVar) {
        this.kind = kind;
        function = lVar;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return function;
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when it wraps an equal function,
     * and hashCode follows the function too. So two adapters around the same function behave as
     * one in sets and maps.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter) && kotlin.jvm.internal.Intrinsics.areEqual(function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object p) {
        function.invoke(p);
    }
}
