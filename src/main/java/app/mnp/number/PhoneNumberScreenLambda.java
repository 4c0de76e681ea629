/*
 * Composable body that builds a top app bar. Its title slot gets a remembered
 * PhoneNumberHeaderLambda that reads the shared state. The second lambda slot gets a remembered
 * ScreenLambda built with 2 and the component callbacks. Because the same state object is handed
 * down to the header, the title recomposes together with that state.
 */
package app.mnp.number;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.designsystem.navbar.TopAppBarKt;

import permissiondenied.ScreenLambda;

import kotlin.jvm.functions.Function2;

public final class PhoneNumberScreenLambda implements Function2 {

    public final MutableState state;
    public final PhoneNumberComponentImpl callbacks;

    public PhoneNumberScreenLambda(PhoneNumberComponentImpl callbacks, MutableState state) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer realComposer = (Composer) o;
        int n = ((Number) o2).intValue();
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1305973897, n, -1, "my.beeline.hub.feature.mnp.number.PhoneNumberScreen.<anonymous> (PhoneNumberScreen.kt:58)");
            }
            // Both slot lambdas are remembered under fixed keys, so repeated passes reuse the same
            // lambda objects instead of creating fresh ones.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1144198188, true, new PhoneNumberHeaderLambda(state), realComposer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1392166382, true, new ScreenLambda(2, callbacks), realComposer, 54), null, 0L, 0L, 0.0f, realComposer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
