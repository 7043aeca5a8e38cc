/*
 * Thread-safe group of Disposables that can be added, removed or deleted until the group itself is
 * disposed, which disposes each member. A volatile flag gives a fast check without the lock. Each
 * change repeats that check under the object's lock before it touches the lazily created
 * open-addressed set. Dispose detaches the set under the lock, then disposes the members and
 * collects their errors.
 */
package app.disposable;

import errors.FatalErrors;

import exceptions.CompositeException;

import helpers.ExceptionHelper;
import helpers.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableContainer implements Disposable, DisposableCollection {
    public volatile boolean disposed;
    /**
     * Null until the first add, and null again after dispose.
     */
    public OpenHashSet<Disposable> observers;

    @Override
    public boolean add(Disposable listener) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> listeners = observers;
                    if (listeners == null) {
                        listeners = new OpenHashSet<>();
                        observers = listeners;
                    }
                    listeners.add(listener);
                    return true;
                }
            }
        }
        // This is reached when the container was disposed before or during the call. The listener
        // is disposed at once and false is returned, so a late add is not left undisposed.
        listener.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable listener) {
        // A listener that is not found, or any listener once the container is disposed, is neither
        // removed nor disposed, and false is returned.
        if (delete(listener)) {
            listener.dispose();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes the given listener.
     *
     * @param listener the listener to delete, not null
     * @return true if the listener was removed
     * @throws NullPointerException if listener is null
     */
    @Override
    public boolean delete(Disposable listener) {
        Objects.requireNonNull(listener, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> listeners = observers;
                    if (listeners != null) {
                        // Linear probing lookup in the open-addressed hash set.
                        Object[] keys = listeners.keys;
                        int mask = listeners.mask;
                        // Multiplying by this constant and then folding the high half into the low
                        // bits spreads the hash codes before they are masked to the table size.
                        int hash = listener.hashCode() * -1640531527;
                        int index = (hash ^ hash >>> 16) & mask;
                        Object current = keys[index];
                        if (current != null) {
                            boolean found = true;
                            if (!current.equals(listener)) {
                                do {
                                    // Linear probing steps to the next slot, wrapping with the
                                    // mask. An empty slot ends the chain, which means the listener
                                    // is absent. Example: with mask 15, if slot 5 holds another
                                    // object and slot 6 is null, found becomes false.
                                    index = index + 1 & mask;
                                    current = keys[index];
                                    if (current == null) {
                                        found = false;
                                        break;
                                    }
                                } while (!current.equals(listener));
                            }
                            if (found) {
                                // removeEntry gets the matched slot along with the same mask and
                                // keys array that the lookup used.
                                listeners.removeEntry(index, mask, keys);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> listeners;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and clearing observers under the lock means a concurrent add or
            // delete sees the disposal and cannot change the detached set.
            disposed = true;
            listeners = observers;
            observers = null;
        }
        if (listeners != null) {
            List<Throwable> errors = null;
            // The raw slot array has null gaps, and the instanceof check skips them.
            for (Object o : listeners.keys) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Errors that pass throwIfFatal are collected so the remaining members are
                        // still disposed. If the second of three members fails, the third is still
                        // disposed and that one error is then thrown through wrapOrThrow. Two or
                        // more errors become a CompositeException.
                        FatalErrors.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
