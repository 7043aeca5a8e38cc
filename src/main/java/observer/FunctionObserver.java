/*
 * Passes each value unchanged to function and drops its return; kind is only stored. Because
 * Observer and Function1 are raw, no type check happens before the call.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData Observer that hands each value to a Kotlin function; kind tells apart the places
 * that build one and changes nothing in what it does.
 */
public final class FunctionObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
