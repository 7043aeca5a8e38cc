/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value
 * straight to the function. Equality and hash code follow the wrapped function rather than the
 * adapter instance, so two adapters around the same function match each other.
 */
package relationship.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver2 implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 function;

    public FunctionObserver2(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Anything that is both an Observer and a FunctionAdapter is compared by its delegate
        // function; everything else, null included, is unequal.
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            kotlin.Function<?> otherFunction = ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate();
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
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
