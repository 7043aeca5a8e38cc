package room.message;

import androidx.lifecycle.Observer;

/**
 * Observer wrapping a function, carrying a kind value; every kind currently behaves the same way.
 */
public final class TaggedObserver implements Observer, mm.f_2 {
    public final int kind;
    public final lm.l_2 callback;

    /**
     * @param kind
     * @param callback
     */
    public TaggedObserver(int kind, lm.l_2 callback) {
        this.kind = kind;
        // Both branches store the callback, so kind does not change construction.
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
                // Matches any Observer that exposes an equal function through a(), whatever its
                // kind.
                result = other instanceof Observer && other instanceof mm.f_2 ? mm.l_2.a(this.callback, ((mm.f_2) other).a()) : false;
                break;
            }
            default: {
                result = other instanceof Observer && other instanceof mm.f_2 ? mm.l_2.a(this.callback, ((mm.f_2) other).a()) : false;
                break;
            }
        }
        return result;
    }


    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                // Hash uses only the callback, so two wrappers with different kinds can still be
                // equal.
                return this.callback.hashCode();
            }
            default: {
                return this.callback.hashCode();
            }

        }
    }

    @Override
    public final void onChanged(Object value) {
        // Every kind forwards the value to the callback unchanged.
        switch (this.kind) {
            case 0: {
                lm.l_2 function = callback;
                function.invoke(value);
                break;
            }
            default: {
                lm.l_2 function = callback;
                function.invoke(value);
                break;
            }
        }
    }

    @Override
    public final lm.l_2 a() {
        return this.callback;
    }
}
