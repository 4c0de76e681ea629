/*
 * Subtype of SimpleQueue that declares no methods of its own.
 */
package app.queue;

public interface QueueView<T> extends SimpleQueue<T> {
}
