package app.decoration.ui;

import androidx.lifecycle.Observer;

/**
 * Observer whose equality and hash follow only the wrapped function, so two wrappers of one
 * function count as the same observer.
 */
public final class CallbackObserver implements Observer<Object>, mm.f_2 {

    public final int kind;
    public final lm.l_2 function;

    public CallbackObserver(int kind, lm.l_2 lVar) {
        this.kind = kind;
        function = lVar;
    }

    @Override
    public final lm.l_2 a() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // The kind field takes no part in equality; it matches any Observer that also exposes an
        // equal function.
        return (obj instanceof Observer) && (obj instanceof mm.f_2) && mm.l_2.a(function, ((mm.f_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object p) {
        function.invoke(p);
    }
}
