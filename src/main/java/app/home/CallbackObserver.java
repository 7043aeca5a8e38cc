package app.home;

public final class CallbackObserver implements androidx.lifecycle.l0_2, mm.f_2 {

    public final int variant;
    public final lm.l_2 callback;

    public CallbackObserver(int variant, lm.l_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Equality and hash code follow the wrapped callback, so two wrappers of the same callback
     * count as the same observer.
     */
    public final boolean equals(Object other) {
        return other instanceof androidx.lifecycle.l0_2
                && other instanceof mm.f_2
                && mm.l_2.a(a(), ((mm.f_2) other).a());
    }

    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public lm.l_2 a() {
        return this.callback;
    }
}
