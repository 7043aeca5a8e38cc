/*
 * Wraps a Kotlin one-argument function as a LiveData Observer tagged with an int kind. Every
 * method switches on kind, but each branch runs the same code, so the tag does not change
 * behavior. onChanged forwards each value to the function, and equals and hashCode depend only on
 * that function.
 */
package room.message;

import androidx.lifecycle.Observer;

public final class TaggedObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * @param kind
     * @param callback
     */
    public TaggedObserver(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        // All branches assign the callback in the same way, so any kind value is accepted,
        // including values other than 0 and 1.
        switch (kind) {
            case 1: {
                this.callback = callback;
                return;
            }
            default: {
                this.callback = callback;
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        switch (this.kind) {
            case 0: {
                // kind is not compared. Two TaggedObservers with kinds 0 and 1 around the same
                // function are equal, and so is a CallbackObserver holding that function.
                result = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.callback, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            }
            default: {
                result = other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.callback, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
                break;
            }
        }
        return result;
    }


    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                // Hashes only the callback, which matches equals, so equal observers share a hash
                // code.
                return this.callback.hashCode();
            }
            default: {
                return this.callback.hashCode();
            }

        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 function = callback;
                // The function's return value is discarded.
                function.invoke(value);
                break;
            }
            default: {
                kotlin.jvm.functions.Function1 function = callback;
                function.invoke(value);
                break;
            }
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.callback;
    }
}
