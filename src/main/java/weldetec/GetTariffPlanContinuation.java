/*
 * Holds the suspended state of WeldeTecTariffPlanInteractor.loadTariffPlan. invokeSuspend stores
 * the value it is resumed with and calls loadTariffPlan(null, this), so the interactor continues
 * from label.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetTariffPlanUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetTariffPlanUseCase", f = "GetTariffPlanUseCase.kt", l = 11, m = "execute")
public final class GetTariffPlanContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Current step of loadTariffPlan, with the top bit set while a resume is in progress.
     */
    public int label;
    public final WeldeTecTariffPlanInteractor this$0;

    public GetTariffPlanContinuation(WeldeTecTariffPlanInteractor getTariffPlanUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getTariffPlanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTariffPlan(null, this);
    }
}
