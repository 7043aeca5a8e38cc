/*
 * Adapts a Kotlin Function1 into a lifecycle Observer that passes each onChanged value straight to
 * the function. Equality and hashing both go by the wrapped function, so two wrappers around the
 * same function compare equal and hash alike.
 */
package app.common.async;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {

    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {

        return this.callback;
    }

    @Override
    public final boolean equals(Object other) {

        boolean equal;
        // Another Observer that is also a FunctionAdapter matches when its delegate equals this
        // callback; any other object is unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter)
            equal = Intrinsics.areEqual(this.callback, ((FunctionAdapter)other).getFunctionDelegate());
        else
            equal = false;

        return equal;
    }

    @Override
    public final int hashCode() {

        return this.callback.hashCode();
    }

    @Override
    public void onChanged(Object value) {

        this.callback.invoke(value);
    }

}
