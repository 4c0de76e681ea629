package obtetec.screens;

import androidx.compose.runtime.MutableState;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

/**
 * One-shot effect on the PIN route: navigates forward once a registration result screen appears in
 * state.
 */
@mf.e_2(c = "my.beeline.hub.features.obtetec.ui.screens.LsPinScreenKt$LsPinRoute$1$1", f = "LsPinScreen.kt", l = {}, m = "invokeSuspend")
public final class LsPinRouteEffect extends mf.i_2 implements uf.p_2 {
    public final r4.w_2 navController;
    public final MutableState state;

    public LsPinRouteEffect(r4.w_2 navController, MutableState state, kf.d_2 continuation) {
        super(2, continuation);
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final kf.d_2<gf.A_2> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<gf.A_2>) (kf.d_2) new LsPinRouteEffect(navController, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LsPinRouteEffect) (Object) create((Tg.y_2) obj, (kf.d_2) obj2)).invokeSuspend(gf.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        // The value is read at effect run time; if the result screen is still null nothing happens
        // until the effect is relaunched.
        if (((ObteTecState) state.getValue()).registrationResultScreen != null) {
            androidx.navigation.e_2.s(navController, "ls-registration-result", null, 6);
        }
        return gf.A_2.a;
    }
}
