package obtetec.screens;

import androidx.compose.runtime.MutableState;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

/**
 * Effect that navigates to the pending route once the PIN screen data is present in state.
 */
@mf.e_2(c = "my.beeline.hub.features.obtetec.ui.screens.PersonalContactScreenKt$LsContactPhoneRoute$1$1", f = "PersonalContactScreen.kt", l = {}, m = "invokeSuspend")
public final class LsContactPhoneRouteEffect extends mf.i_2 implements uf.p_2 {
    public final r4.w_2 navController;
    public final MutableState<String> pendingRoute;
    public final MutableState state;

    public LsContactPhoneRouteEffect(r4.w_2 navController, MutableState state, MutableState pendingRoute, kf.d_2 continuation) {
        super(2, continuation);
        this.navController = navController;
        this.state = state;
        this.pendingRoute = pendingRoute;
    }

    @Override
    public final kf.d_2<gf.A_2> create(Object obj, kf.d_2<?> continuation) {
        return (kf.d_2<gf.A_2>) (kf.d_2) new LsContactPhoneRouteEffect(navController, state, pendingRoute, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LsContactPhoneRouteEffect) (Object) create((Tg.y_2) obj, (kf.d_2) obj2)).invokeSuspend(gf.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lf.a_2 coroutineSingletons = lf.a_2.COROUTINE_SUSPENDED;
        gf.n_2.b(obj);
        if (((ObteTecState) state.getValue()).pinScreen != null) {
            // The route is read when the effect runs, so whatever string pendingRoute holds at
            // that moment is used.
            androidx.navigation.e_2.s(navController, pendingRoute.getValue(), null, 6);
        }
        return gf.A_2.a;
    }
}
