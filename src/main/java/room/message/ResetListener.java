/*
 * Callback type with one method, reset, which takes no arguments and returns nothing.
 */
package room.message;

public interface ResetListener {
    void reset();
}
