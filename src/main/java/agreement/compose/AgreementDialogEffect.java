package agreement.compose;

import Tg.y_2;

import androidx.compose.runtime.h0_2;

import gf.A_2;

import partners.agreement.PartnersAgreementContract;

@mf.e_2(c = "my.beeline.hub.ui.showcase.feature.serviceAgreement.ui.ServiceAgreementDialogContentKt$AgreementDialogContent$1$1", f = "ServiceAgreementDialogContent.kt", l = {}, m = "invokeSuspend")
public final class AgreementDialogEffect extends mf.i_2 implements uf.p_2 {
    public final uf.a_2<A_2> onAgreed;
    public final h0_2 state;

    // The continuation is forwarded to the base with arity 2; create makes a fresh copy carrying
    // the same callback and state.
    public AgreementDialogEffect(uf.a_2 function0, h0_2 state, kf.d_2 continuation) {
        super(2, continuation);
        this.onAgreed = function0;
        this.state=state;
    }

    @Override
    public final kf.d_2<A_2> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<A_2>) (kf.d_2) new AgreementDialogEffect(this.onAgreed, state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AgreementDialogEffect) (Object) create((y_2) coroutineScope, (kf.d_2) continuation)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        // Rethrows if a failure result was passed in, before the state is read.
        gf.n_2.b(obj);
        // The callback fires only when the current state value is a State2 with isFlowSuccess set;
        // any other value type throws ClassCastException.
        if (((PartnersAgreementContract.State2)this.state.getValue()).isFlowSuccess) {
            this.onAgreed.invoke();
        }
        return A_2.a;
    }
}
