/*
 * A one-shot coroutine body that navigates to a pending route once the shared screen state shows a
 * PIN screen. It holds the NavController, a MutableState with the route string and a MutableState
 * with the ObteTecState. create copies these into a new instance for each run, and invoke builds
 * that instance and runs invokeSuspend at once. The body never suspends, so the check and the
 * navigation happen in one step.
 */
package obtetec.screens;

import androidx.compose.runtime.MutableState;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "my.beeline.hub.features.obtetec.ui.screens.PersonalContactScreenKt$LsContactPhoneRoute$1$1", f = "PersonalContactScreen.kt", l = {}, m = "invokeSuspend")
public final class LsContactPhoneRouteEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.navigation.NavController navController;
    public final MutableState<String> pendingRoute;
    public final MutableState state;

    public LsContactPhoneRouteEffect(androidx.navigation.NavController navController, MutableState state, MutableState pendingRoute, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.state = state;
        this.pendingRoute = pendingRoute;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LsContactPhoneRouteEffect(navController, state, pendingRoute, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value; invokeSuspend only checks it for a failure.
        return ((LsContactPhoneRouteEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // Both states are read when the coroutine runs, not at construction, so the route used is
        // whatever pendingRoute holds at that moment. If the state has no PIN screen, nothing
        // happens.
        if (((ObteTecState) state.getValue()).getPinScreen() != null) {
            // The two null arguments leave the navigation options and the navigator extras unset.
            navController.navigate(pendingRoute.getValue(), null, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
