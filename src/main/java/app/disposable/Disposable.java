package app.disposable;

/**
 * Represents a resource that can be disposed.
 *
 */
public interface Disposable {
    /**
     * Disposes the resource.
     */
    void dispose();

    /**
     * Checks if the {@link #dispose()} has been called already.
     *
     * @return true if {@code dispose()} was called
     */
    boolean isDisposed();
}
