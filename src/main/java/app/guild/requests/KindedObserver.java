package app.guild.requests;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer wrapping a Kotlin function; both kinds behave the same way.
public final class KindedObserver implements Observer, FunctionAdapter {
    /**
     * Used only to choose a switch branch; it plays no part in equals or hashCode, so wrappers of
     * different kinds around one function are equal.
     */
    public final int kind;
    public final Function1 function;

    public KindedObserver(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        Function1 function1 = this.function;
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                // Matches any Observer that is also a FunctionAdapter with an equal delegate, so
                // it can also equal a FunctionObserver wrapping the same function.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate()) : z;
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate()) : z;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash comes from the function alone, which keeps it consistent with equals across
        // kinds.
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return function1.hashCode();
            default:
                return function1.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each LiveData value, null included, is passed unchanged to the function.
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
