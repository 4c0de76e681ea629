/*
 * Sequence that also offers skip(n) and a take with no arguments.
 */
package app.iterable;

public interface SliceableIterable<T> extends IterableSource<T> {
    IterableSource<T> skip(int n);

    IterableSource take();
}
