/*
 * Continuation for ConnectionStatusUseCase.fetchConnectionStatus. Each resume records the result,
 * tags label with the sign bit and re-enters fetchConnectionStatus with a null first argument and
 * this object.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetWeldeTecConnectionStatusUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetWeldeTecConnectionStatusUseCase", f = "GetWeldeTecConnectionStatusUseCase.kt", l = 11, m = "execute")
public final class GetWeldeTecConnectionStatusContinuation extends ContinuationImpl {
    /**
     * Holds the last value passed to invokeSuspend; a later resume replaces it.
     */
    public Object result;
    public int label;
    /**
     * The use case to re-enter, fixed at construction.
     */
    public final ConnectionStatusUseCase this$0;

    public GetWeldeTecConnectionStatusContinuation(ConnectionStatusUseCase getWeldeTecConnectionStatusUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getWeldeTecConnectionStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConnectionStatus(null, this);
    }
}
