/*
 * A one-shot coroutine body that moves on to the registration-result route when the ObteTecState
 * held in a MutableState has a registration result screen. create copies the w_2 value and the
 * state into a new instance. invoke then runs that instance's invokeSuspend at once with Unit, and
 * the body never suspends.
 */
package obtetec.screens;

import androidx.compose.runtime.MutableState;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.features.obtetec.ui.screens.LsPinScreenKt$LsPinRoute$1$1", f = "LsPinScreen.kt", l = {}, m = "invokeSuspend")
public final class LsPinRouteEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final r4.w_2 navController;
    public final MutableState state;

    public LsPinRouteEffect(r4.w_2 navController, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LsPinRouteEffect(navController, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LsPinRouteEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read only when the coroutine runs, so a result that appears later is
        // noticed only by a new run of the effect.
        if (((ObteTecState) state.getValue()).getRegistrationResultScreen() != null) {
            // The fixed route string "ls-registration-result" is handed with navController to
            // e_2.s; the null and the 6 are passed as they stand.
            androidx.navigation.e_2.s(navController, "ls-registration-result", null, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
