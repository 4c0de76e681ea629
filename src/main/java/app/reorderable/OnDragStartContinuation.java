/*
 * Keeps ActionRowState.onDragStart's saved locals between suspensions. L$0, L$1, L$2 and F$0 hold
 * values across steps, label records where to continue, and result receives the value the
 * suspended call produced.
 */
package app.reorderable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import lazylist.ItemInfo;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.elroVex.utils.ReorderableLazyListState", f = "ReorderableLazyList.kt", l = 299, m = "onDragStart$showcase_release")
public final class OnDragStartContinuation extends ContinuationImpl {
    public String L$0;
    public ItemInfo L$1;
    public ItemInfo L$2;
    public float F$0;
    public Object result;
    public int label;
    public final ActionRowState this$0;

    public OnDragStartContinuation(ActionRowState reorderState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reorderState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call below as a resume. onDragStart then takes its state
        // from this object and disregards the null and 0 arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onDragStart(null, 0.0f, this);
    }
}
