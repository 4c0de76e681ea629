/*
 * Holds the suspended state of the view model's checkMsisdn coroutine. When resumed, invokeSuspend
 * stores the incoming value, flags the label and calls the static checkMsisdn again with this
 * object so it can continue from its saved point.
 */
package app.fmc.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorViewModel", f = "FmcPricePlanConstructorViewModel.kt", l = {439}, m = "checkMsisdn")
public final class CheckMsisdnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmcPricePlanConstructorViewModel viewModel;

    public CheckMsisdnContinuation(FmcPricePlanConstructorViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function that this call is a
        // resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return FmcPricePlanConstructorViewModel.checkMsisdn(this.viewModel, this);
    }
}
