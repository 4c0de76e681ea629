/*
 * Minimal queue contract: offer adds an element, poll removes one and may throw, clear empties the
 * queue, and isEmpty reports whether anything is left.
 */
package app.queue;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T elem);

    T poll() throws Exception;
}
