/*
 * A suspend lambda that reads the current value of a shared Compose MutableState and calls the
 * agreement callback if that value reports a successful flow. create copies the callback and the
 * state into a fresh instance bound to the new continuation. invoke builds that instance and runs
 * invokeSuspend with Unit, and invokeSuspend finishes without suspending.
 */
package agreement.compose;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import partners.agreement.PartnersAgreementContract;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.serviceAgreement.ui.ServiceAgreementDialogContentKt$AgreementDialogContent$1$1", f = "ServiceAgreementDialogContent.kt", l = {}, m = "invokeSuspend")
public final class AgreementDialogEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<Unit> onAgreed;
    public final MutableState state;

    public AgreementDialogEffect(kotlin.jvm.functions.Function0 function0, MutableState state, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.onAgreed = function0;
        this.state=state;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The coroutine argument obj is ignored, and each start gets its own instance, so runs
        // share no continuation state.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AgreementDialogEffect(this.onAgreed, state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AgreementDialogEffect) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The callback fires only when the current state value is a State with isFlowSuccess set;
        // any other value type throws ClassCastException.
        if (((PartnersAgreementContract.State)this.state.getValue()).isFlowSuccess()) {
            this.onAgreed.invoke();
        }
        return Unit.INSTANCE;
    }
}
