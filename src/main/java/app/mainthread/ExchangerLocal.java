/*
 * Gives each thread its own ThreadBoundExchanger, bound to that thread on its first get().
 */
package app.mainthread;

public final class ExchangerLocal extends ThreadLocal<Object> {
    @Override
    public final Object initialValue() {
        return (new ThreadBoundExchanger());
    }
}
