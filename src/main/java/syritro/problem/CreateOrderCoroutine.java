/*
 * Coroutine body started by reload that picks which order to create from the diagnostics result
 * type. Router, session and full-scan problems launch CreateCaseCoroutine, and every other type
 * launches CreateImsOrderAction, both in the view model's scope. It does no suspending work itself
 * and finishes as soon as the child is launched. If that launch throws, the exception message is
 * written into the UI state as a Failed action.
 */
package syritro.problem;

import Sk.SyriTroAction;
import my.beeline.android.syritro.data.SyriTroState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

@DebugMetadata(c = "my.beeline.android.syritro.features.problem.ui.SyriTroProblemViewModel$createOrder$1", f = "SyriTroProblemViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateOrderCoroutine extends SuspendLambda implements Function2 {
    public final SyriTroProblemViewModel viewModel;

    public CreateOrderCoroutine(SyriTroProblemViewModel syriTroProblemViewModel, Continuation<? super CreateOrderCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) shape that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = syriTroProblemViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the same view model, so state from an earlier
        // launch is never reused.
        return (Continuation<Unit>) (Continuation) new CreateOrderCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine builder enters here: it builds a fresh instance through create and runs
        // its body directly with Unit.
        return ((CreateOrderCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SyriTroProblemViewModel viewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. The body has no suspension point, so it
        // runs straight through once.
        ResultKt.throwOnFailure(obj);
        try {
            switch (viewModel.diagnosticsResult.type) {
                case ROUTER_ERROR:
                case SESSION_PROBLEM:
                case FULL_SCAN_PROBLEM:
                    // The child is launched in the view model scope, not as a child of this
                    // coroutine. Cancelling createOrderJob in reload therefore does not cancel a
                    // case creation that has already started.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new CreateCaseCoroutine(viewModel, null), 3, null);
                    break;
                default:
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new CreateImsOrderAction(viewModel, null), 3, null);
                    break;
            }
        } catch (Exception e) {
            // The Failed action carries e.getMessage(), which can be null for exceptions that were
            // created without a message.
            MutableStateFlow mutableStateFlow = viewModel.mutableUiState;
            Object value;
            // retry until the state update succeeds
            while (!mutableStateFlow.e(value = mutableStateFlow.getValue(),
                    SyriTroState.copy((SyriTroState) value, null, null, new SyriTroAction.Failed(e.getMessage()), null, 27))) {}
        }
        return Unit.INSTANCE;
    }
}
