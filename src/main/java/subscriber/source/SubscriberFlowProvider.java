/*
 * Exposes subscriber data as a StateFlow, which always holds a current value.
 */
package subscriber.source;

import kotlinx.coroutines.flow.StateFlow;

public interface SubscriberFlowProvider {

    StateFlow getSubscriberFlow();
}
