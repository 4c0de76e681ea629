/*
 * Saved suspension state for RoamingUseCase.execute. It keeps the step label and the resumed
 * result between suspensions. On resumption it calls execute again, passing itself, so the state
 * machine continues.
 */
package header.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.header.domain.HeaderGetBonusInfoUseCase", f = "HeaderGetBonusInfoUseCase.kt", l = 22, m = "execute")
public final class BonusInfoContinuation extends ContinuationImpl {
    public int label;
    public final RoamingUseCase this$0;
    public Object result;

    public BonusInfoContinuation(RoamingUseCase roamingUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roamingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(false, this);
    }
}
