/*
 * Carries the result and label of a paused loginWithCode call on the pin view model, so resuming
 * the coroutine re-enters that call with this object.
 */
package app.pin.check;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.pin.feature.check.CheckPinViewModel", f = "CheckPinViewModel.kt", l = 134, m = "refreshAuth")
public final class RefreshAuthContinuation extends ContinuationImpl {

    public final CheckPinViewModel viewModel;
    public Object result;
    public int label;

    public RefreshAuthContinuation(CheckPinViewModel checkPinViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkPinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this object as resumed before it is passed back to
        // loginWithCode.
        this.label |= Integer.MIN_VALUE;
        return CheckPinViewModel.loginWithCode(this.viewModel, this);
    }
}
