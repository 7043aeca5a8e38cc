/*
 * Single-method callback that lets a caller react when something is dismissed.
 */
package app.mine.settings;

public interface DismissCallback {
	void onDismiss();
}
