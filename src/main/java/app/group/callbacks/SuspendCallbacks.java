/*
 * Declares two suspend requests, for data and for a count, each completed through its
 * continuation.
 */
package app.group.callbacks;

import kotlin.coroutines.Continuation;

public interface SuspendCallbacks {
    Object requestData(Continuation continuation);

    Object requestCount(Continuation continuation);
}
