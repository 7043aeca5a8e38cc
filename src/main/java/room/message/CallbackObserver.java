package room.message;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as a LiveData Observer; two wrappers count as equal when their functions are
 * equal.
 */
public final class CallbackObserver implements Observer, mm.f_2 {
    public final lm.l_2 callback;

    /**
     * @param callback
     */
    public CallbackObserver(lm.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any observer exposing a function through a() can match, not only this class, so removing
        // by an equal wrapper works.
        if (other instanceof Observer && other instanceof mm.f_2) {
            result = mm.l_2.a(this.callback, ((mm.f_2) other).a());
        } else {
            result = false;
        }
        return result;
    }


    @Override
    public final int hashCode() {
        // Hash taken from the callback alone, consistent with equals.
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        lm.l_2 function = this.callback;
        function.invoke(value);
    }

    @Override
    public final lm.l_2 a() {
        return this.callback;
    }
}
