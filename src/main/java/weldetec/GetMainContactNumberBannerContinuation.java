/*
 * Continuation owned by a MainContactNumberBannerUseCase. On resume it keeps the delivered result
 * and re-enters loadMainContactNumberBanner with a null first argument and itself, so the method
 * continues at the step held in label.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetMainContactNumberBannerUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetMainContactNumberBannerUseCase", f = "GetMainContactNumberBannerUseCase.kt", l = 11, m = "execute")
public final class GetMainContactNumberBannerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The use case instance whose suspended method this object resumes.
     */
    public final MainContactNumberBannerUseCase this$0;

    public GetMainContactNumberBannerContinuation(MainContactNumberBannerUseCase getMainContactNumberBannerUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getMainContactNumberBannerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMainContactNumberBanner(null, this);
    }
}
