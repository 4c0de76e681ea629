/*
 * Coroutine continuation for the view model's checkMsisdnStatus: on resume it records the value,
 * flags the label and re-enters the instance method with itself.
 */
package app.fmc.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorViewModel", f = "FmcPricePlanConstructorViewModel.kt", l = {702}, m = "checkMsisdnStatus")
public final class CheckMsisdnStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmcPricePlanConstructorViewModel viewModel;

    public CheckMsisdnStatusContinuation(FmcPricePlanConstructorViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label is what tells the re-entered checkMsisdnStatus that this call is a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkMsisdnStatus(this);
    }
}
