/*
 * Collects disposables in an open-addressed hash set and disposes them all at once. add and remove
 * first read the volatile disposed flag, then check it again under this object's lock before
 * touching the table. dispose sets the flag and detaches the table under the lock, then disposes
 * the detached entries outside it. After dispose, add disposes each incoming item at once and
 * returns false, and remove returns false.
 */
package app.disposables;

import mlkit.barcode.ResourcesHelper;

import containers.DisposableContainer;
import functions.ObjectHelper;
import collections.HashedSetStorage;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold 0 or more other disposables and dispose them all at once.
 */
public final class CompositeDisposable implements DataState, DisposableContainer {
    /**
     * Created on the first add and set to null by dispose, so null means nothing has been stored
     * yet or the container is already disposed.
     */
    public HashedSetStorage table;

    /**
     * Read without the lock for a quick exit; the only write happens inside synchronized(this).
     */
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /**
     * Disposes every DataState key in the set and keeps going after a failure. Each failure is
     * first passed to ResourcesHelper.throwIfFatal and then collected. One collected failure is
     * rethrown through ExceptionHelper.c; two or more are wrapped in a CompositeException.
     */
    public static void disposeAll(HashedSetStorage set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // keys is the raw slot array, so empty slots hold null and fail the instanceof check.
        for (Object o : set.keys) {
            if (o instanceof DataState) {
                try {
                    ((DataState) o).dispose();
                } catch (Throwable ex) {
                    ResourcesHelper.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.c(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public final boolean add(DataState d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    HashedSetStorage set = table;
                    if (set == null) {
                        set = new HashedSetStorage();
                        // capacity of 16 slots with a 0.75 load factor
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        // Capacity comes out as 1 << (32 - 28) = 16, so the mask is 15 and any
                        // hash & mask is a slot from 0 to 15.
                        set.mask = capacity - 1;
                        // maxSize becomes 12, which is 0.75 of the 16 slots.
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        table = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the new item is disposed right away so it
        // cannot outlive the container, and false tells the caller it was not stored.
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(DataState d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    HashedSetStorage set = table;
                    if (set == null) {
                        return false;
                    }
                    Object[] keys = set.keys;
                    int mask = set.mask;
                    // probes the slots starting from the mixed hash code
                    int hash = d.hashCode() * -1640531527;
                    // The hash code is multiplied and its high 16 bits are folded into the low
                    // ones before masking. The probe must start where the entry was placed when it
                    // was added, or it will not be found.
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    // An empty starting slot ends the search at once, because the key cannot sit
                    // further along the chain.
                    if (current == null) {
                        return false;
                    }
                    while (!current.equals(d)) {
                        // Linear probing steps to the next slot and wraps through the mask: with
                        // mask 15, slot 15 steps to 16 & 15 = 0.
                        pos = pos + 1 & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    // removeEntry gets the found slot together with the mask and array read above.
                    set.removeEntry(pos, mask, keys);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean removeAndDispose(DataState d) {
        // d is disposed only if it was actually stored and removed; if it was not found, or the
        // container is disposed, d is left untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final void dispose() {
        // Quick exit without the lock; the check is repeated under the lock so that only one
        // caller detaches the table.
        if (disposed) {
            return;
        }
        HashedSetStorage set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = table;
            // Once table is cleared under the lock, later adds and removes see disposed and never
            // reach the old set.
            table = null;
        }

        // Items are disposed after the lock is released, so their dispose code does not run while
        // other threads wait on this lock.
        disposeAll(set);
    }
}
