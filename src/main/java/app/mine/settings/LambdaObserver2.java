/*
 * Wraps a Kotlin Function1 as a LiveData Observer and passes each changed value to it. equals and
 * hashCode look only at the wrapped function, so wrappers around the same function are
 * interchangeable for equality checks.
 */
package app.mine.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver2 implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver2(Function1 function1) {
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
     * Matches any Observer that is also a FunctionAdapter, including a FunctionObserver, whenever
     * both delegate to equal functions.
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
