/*
 * Holds the suspended state of ScrollDispatcher's dispatchPreFling_QWom1Mo. On resume,
 * invokeSuspend stores the result and sets the sign bit of label to mark a resumed call. It then
 * calls dispatchPreFling_QWom1Mo again with this object so that the call continues from its saved
 * state.
 */
package app.nestedscroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher", f = "NestedScrollModifier.kt", l = 200, m = "dispatchPreFling-QWom1Mo")
public final class PreFlingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScrollDispatcher this$0;

    public PreFlingContinuation(ScrollDispatcher scrollDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scrollDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatchPreFling_QWom1Mo(0L, this);
    }
}
