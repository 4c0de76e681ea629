package subscriber.source;

import veldetia.StateFlow;

/**
 * Supplies the subscriber as a state flow, which always holds a current value.
 */
public interface SubscriberFlowProvider {

    StateFlow getSubscriberFlow();
}
