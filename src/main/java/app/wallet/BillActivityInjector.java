/*
 * Injection entry point that BillActivityInjectListener calls on the activity's component.
 */
package app.wallet;

public interface BillActivityInjector {
    void inject();
}
