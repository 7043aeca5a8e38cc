/*
 * Contract with one no-argument hook, onClose. ActivityInjectionListener calls it on the
 * activity's generated component.
 */
package app.mine.settings;

public interface CloseCallback {
    void onClose();
}
