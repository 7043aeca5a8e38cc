/*
 * Single-method callback that BaseHiltDialogFragment calls on its generated component, once, at
 * first attach.
 */
package app.decoration.ui;

public interface FragmentReadyCallback {

    public abstract void onReady();

}
