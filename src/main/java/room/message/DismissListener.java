/*
 * Callback type with one method, onDismiss, which takes no arguments and returns nothing.
 */
package room.message;

public interface DismissListener {
    void onDismiss();
}
