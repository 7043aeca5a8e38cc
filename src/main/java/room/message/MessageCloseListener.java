/*
 * Callback type with one method, onClose, which takes no arguments and returns nothing.
 */
package room.message;

public interface MessageCloseListener {
    void onClose();
}
