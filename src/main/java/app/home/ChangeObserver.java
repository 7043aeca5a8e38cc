/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards each changed value
 * to that function. Equality and hash code come from the wrapped function rather than from the
 * wrapper. Two wrappers around the same function therefore compare equal, so LiveData sees them as
 * one observer.
 */
package app.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer, FunctionAdapter {
    /**
     * Selects a switch branch in each method, and HomeFragment passes 0. Every branch shown stores
     * or uses the callback in the same way.
     */
    public final int kind;
    public final Function1 callback;

    public ChangeObserver(int kind, Function1 callback) {
        this.kind = kind;

        if (kind != 1) {
            if (kind != 2) {
                this.callback = callback;
                return;
            }
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object arg1) {
        // Equal when the other object is both an Observer and a FunctionAdapter whose delegate
        // equals this callback. Any other object gives false.
        Function1 function1 = this.callback;
        switch(this.kind) {
            case 0: {
                return arg1 instanceof Observer && arg1 instanceof FunctionAdapter ? Intrinsics.areEqual(function1, ((FunctionAdapter)arg1).getFunctionDelegate()) : false;
            }
            case 1: {
                return arg1 instanceof Observer && arg1 instanceof FunctionAdapter ? Intrinsics.areEqual(function1, ((FunctionAdapter)arg1).getFunctionDelegate()) : false;
            }
            default: {
                return arg1 instanceof Observer && arg1 instanceof FunctionAdapter ? Intrinsics.areEqual(function1, ((FunctionAdapter)arg1).getFunctionDelegate()) : false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the callback, so wrappers that are equal by the rule above share a hash
        // code.
        switch(this.kind) {
            case 0: {
                return this.callback.hashCode();
            }
            case 1: {
                return this.callback.hashCode();
            }
        }

        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object arg1) {
        // Passes the raw value, which may be null, straight to the callback and drops the
        // callback's return value.
        switch(this.kind) {
            case 0: {
                this.callback.invoke(arg1);
                break;
            }
            case 1: {
                this.callback.invoke(arg1);
                break;
            }
            default: {
                this.callback.invoke(arg1);
            }
        }
    }
}
