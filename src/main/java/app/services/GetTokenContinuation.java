/*
 * Coroutine frame for a suspending chat token fetch. It saves the resumed result, flags its label
 * as resumed and calls the fetcher's fetchChatToken again, passing itself as the continuation.
 */
package app.services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.interactors.GetChatTokenInteractor",
        f        = "GetChatTokenInteractor.kt",
        l        = {33},
        m        = "getToken")
public final class GetTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatTokenFetcher fetcher;

    public GetTokenContinuation(final ChatTokenFetcher fetcher, final Continuation completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int oldLabel = this.label;
        // Only the sign bit is added, so the previous label value can still be read from the low
        // bits.
        this.label = oldLabel | Integer.MIN_VALUE;
        return this.fetcher.fetchChatToken(this);
    }
}
