package app.disposable;

/**
 * Represents a container of listeners and supports adding, removing and deleting them.
 *
 */
public interface DisposableCollection {
    /**
     * Adds a listener to the container.
     *
     * @param listener the listener to add, not null
     * @return true if successful, false if the container has been disposed
     */
    boolean add(Disposable listener);

    /**
     * Removes the given listener from the container and calls {@link Disposable#dispose()}
     * on it.
     *
     * @param listener the listener to remove and dispose, not null
     * @return true if the listener was removed
     * @throws NullPointerException if listener is null
     */
    boolean remove(Disposable listener);

    /**
     * Deletes the given listener.
     *
     * @param listener the listener to delete, not null
     * @return true if the listener was removed
     * @throws NullPointerException if listener is null
     */
    boolean delete(Disposable listener);
}
