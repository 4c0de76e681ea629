/*
 * Continuation for GetWeldeTecOffersPreviewUseCase.execute. It stores the resume value and state
 * label, and hands itself back to execute with a null first argument when the coroutine resumes.
 */
package weldetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation of GetWeldeTecOffersPreviewUseCase.execute
@DebugMetadata(c = "my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase", f = "GetWeldeTecOffersPreviewUseCase.kt", l = 23, m = "execute")
public final class GetWeldeTecOffersPreviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetWeldeTecOffersPreviewUseCase this$0;

    public GetWeldeTecOffersPreviewContinuation(GetWeldeTecOffersPreviewUseCase getWeldeTecOffersPreviewUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getWeldeTecOffersPreviewUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value returned here goes back to the coroutine machinery: a finished result, or the
        // suspension marker if execute pauses once more.
        return this.this$0.execute(null, this);
    }
}
