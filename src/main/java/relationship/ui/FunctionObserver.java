/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to it.
 * Equality and hash follow the wrapped function, so two wrappers of one function count as the same
 * observer.
 */
package relationship.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Any observer that also exposes a function delegate is compared by that delegate rather
        // than by wrapper identity.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, otherFunction);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
