/*
 * Runs as a coroutine body for BuyNumberResultViewModel when the result screen's action is
 * clicked. It reports a toProfileClicked event with status success to the analytics object, then
 * opens the profile through the router. It never suspends, so it finishes within a single
 * invokeSuspend call.
 */
package buynumber.result;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@mf.e_2(c = "my.beeline.hub.feature.buynumber.result.BuyNumberResultViewModel$onActionClicked$1", f = "BuyNumberResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnActionClickedCoroutine extends mf.i_2 implements kotlin.jvm.functions.Function2 {
    public final BuyNumberResultViewModel owner;

    public OnActionClickedCoroutine(BuyNumberResultViewModel buyNumberResultViewModel, kf.d_2<? super OnActionClickedCoroutine> continuation) {
        super(2, (kf.d_2) continuation);
        this.owner = buyNumberResultViewModel;
    }

    @Override
    public final kf.d_2<Unit> create(Object obj, kf.d_2<?> continuation) {
        // Each start gets a fresh instance bound to the same view model and the new continuation.
        return (kf.d_2<Unit>) (kf.d_2) new OnActionClickedCoroutine(this.owner, (kf.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnActionClickedCoroutine) (Object) create((CoroutineScope) obj, (kf.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        BuyNumberResultViewModel buyNumberResultViewModel = this.owner;
        buyNumberResultViewModel.repository.reportOrderStatus("toProfileClicked", "success", null);
        buyNumberResultViewModel.router.openProfile();
        return Unit.INSTANCE;
    }
}
