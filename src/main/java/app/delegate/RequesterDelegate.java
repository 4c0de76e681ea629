/*
 * Implements Requester by forwarding each request's id, tag and continuation unchanged to
 * getLegalizationStatus and returning whatever that call returns.
 */
package app.delegate;

import kotlin.coroutines.Continuation;

public final class RequesterDelegate implements Requester {

    public final LegalizationApi target;

    public RequesterDelegate(LegalizationApi target) {
        this.target = target;
    }

    @Override
    public final Object request(String id, String tag, Continuation continuation) {
        return this.target.getLegalizationStatus(id, tag, continuation);
    }
}
