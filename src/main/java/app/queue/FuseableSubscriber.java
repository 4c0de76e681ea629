package app.queue;

/**
 * A queue that is also a subscriber, so fused stages can drain it directly.
 */
public interface FuseableSubscriber<T> extends FusionQueue<T>, He.b_2 {
}
