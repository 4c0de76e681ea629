package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link DataState} holding a value that is run as a {@link Runnable} once on disposal;
 * a null value means disposed.
 */
public abstract class AtomicDisposable<T> extends AtomicReference<T> implements DataState {

    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * Creates the disposable holding the given value.
     */
    public AtomicDisposable(T initialValue) {
        super(initialValue);
    }

    /**
     * Null means disposed, so a disposable created with null counts as already disposed.
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        // Reading first skips the write when the value is already null.
        T current = get();
        if (current != null) {
            // getAndSet lets only one caller get a non-null value, so the Runnable runs at most
            // once.
            current = getAndSet(null);
            if (current != null) {
                ((Runnable)current).run();
            }
        }
    }
}
