package subscriber.source;

/**
 * The type SubscriberRepository implements; no caller in the tree calls a member through it.
 */
public interface SubscriberSource {
}
