/*
 * Serves as the continuation used while OrderDialogViewModel.fetchSuperPower is suspended: it
 * keeps the label and the last result, and on each resumption it calls fetchSuperPower again with
 * itself as the continuation.
 */
package synomex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.dialog.OrderDialogViewModel", f = "OrderDialogViewModel.kt", l = {183}, m = "fetchSuperPowerContentBySoc")
public final class FetchSuperPowerContentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderDialogViewModel viewModel;

    public FetchSuperPowerContentContinuation(OrderDialogViewModel orderDialogViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = orderDialogViewModel;
    }

    @Override // coroutine.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // top bit marks a resumption through this continuation
        this.label |= Integer.MIN_VALUE;
        // The stored result and the marked label travel into the call with this continuation, and
        // the second argument is passed as null.
        return OrderDialogViewModel.fetchSuperPower(this.viewModel, null, this);
    }
}
