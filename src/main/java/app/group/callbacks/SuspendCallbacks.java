package app.group.callbacks;

import mf.Continuation;

/**
 * Both methods are suspend-style and return their value or the suspended marker.
 */
public interface SuspendCallbacks {
    Object requestData(Continuation continuation);

    Object requestCount(Continuation continuation);
}
