/*
 * Combines FusionQueue with a Reactive Streams Subscription in a single type.
 */
package app.queue;

public interface FusionQueueSubscription<T> extends FusionQueue<T>, org.reactivestreams.Subscription {
}
