/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value given to onChanged goes
 * straight to the wrapped function. Equality and hash code both follow the wrapped function, so
 * two adapters around the same function compare equal and hash the same.
 */
package app.account.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ValueObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Any object that is both an Observer and a FunctionAdapter can match, including a
        // ValueChangeObserver, so adapters of different classes around the same function are
        // equal.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object otherFunction = ((FunctionAdapter) obj).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, otherFunction);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
