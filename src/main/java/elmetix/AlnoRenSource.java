package elmetix;

import Wg.f_2;

import mf.c_2;

public interface AlnoRenSource {
    /**
     * Suspend call; returns the result or a suspension marker through the continuation.
     */
    Object getTopics(String key, c_2 continuation);

    /**
     * Returns a stream of order history for the given request.
     */
    f_2 observeOrders(ObbeFenHistoryRequest request);
}
