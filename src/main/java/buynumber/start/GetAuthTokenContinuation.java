/*
 * Continuation object for a suspending call that gets an auth response from the repository. On
 * resumption it records the result and sets the sign bit of label to mark the call as resumed. It
 * then calls loginWithNumber again, passing itself as the continuation.
 */
package buynumber.start;

import my.beeline.selfservice.entity.AuthResponseV2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.buynumber.start.GetAuthTokenUseCase", f = "GetAuthTokenUseCase.kt", l = {22, 36}, m = "execute")
public final class GetAuthTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BuyNumberAuthRepository repository;
    public AuthResponseV2 authResponse;

    public GetAuthTokenContinuation(BuyNumberAuthRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.loginWithNumber(null, this);
    }
}
