/*
 * Request taking two strings and a continuation, returning the result as an Object.
 */
package app.delegate;

import kotlin.coroutines.Continuation;

public interface Requester {
    Object request(String id, String tag, Continuation continuation);
}
