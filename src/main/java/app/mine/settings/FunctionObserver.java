/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each changed value to the function.
 * Equality and hash code depend only on the wrapped function. Two adapters around the same
 * function therefore match in equality-based lookups.
 */
package app.mine.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter qualifies, even one of another
     * class such as LambdaObserver2, as long as it wraps an equal function.
     */
    public final boolean equals(Object obj) {
        boolean matches = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            matches = true;
        }
        if (matches) {
            return Intrinsics.areEqual((Object) this.function, (Object) ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
