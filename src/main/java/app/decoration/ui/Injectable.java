/*
 * Callback that BaseHiltFragment2 calls once on its generated component after attach.
 */
package app.decoration.ui;

public interface Injectable {
    void onInjected();
}
