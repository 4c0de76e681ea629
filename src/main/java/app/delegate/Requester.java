package app.delegate;

import imei.ImeiStatusCheckContinuation;

/**
 * Suspending request keyed by an id and a tag; the continuation receives the result when it does
 * not complete at once.
 */
public interface Requester {
    Object request(String id, String tag, ImeiStatusCheckContinuation continuation);
}
