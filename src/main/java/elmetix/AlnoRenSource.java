package elmetix;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface AlnoRenSource {
    /**
     * Suspend call; returns the result or a suspension marker through the continuation.
     */
    Object getTopics(String key, ContinuationImpl continuation);

    /**
     * Returns a stream of order history for the given request.
     */
    Flow observeOrders(ObbeFenHistoryRequest request);
}
