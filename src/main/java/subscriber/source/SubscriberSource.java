package subscriber.source;

/**
 * The type SubscriberRepository stands for; its one implementer declares no members, so neither
 * does this.
 */
public interface SubscriberSource {
}
