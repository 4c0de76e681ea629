/*
 * Declares no members of its own beyond implementing SubscriberSource.
 */
package subscriber.source;

public final class SubscriberRepository implements SubscriberSource {

}
