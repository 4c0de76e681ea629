/*
 * Composable body for the OTP top bar that builds an app bar from a title slot and an action slot.
 * The title is an OtpToolbarTitle over the same MutableState. The action slot is a
 * DynamicElementContentLambda of kind 3 bound to the component. Both go through
 * rememberComposableLambda, so each wrapper is kept under its key across recompositions and takes
 * the new body.
 */
package app.feature.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import buynumber.result.DynamicElementContentLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.designsystem.navbar.TopAppBarKt;

public final class OtpTopBar implements Function2 {
    public final MutableState state;
    public final OtpComponentImpl component;

    public OtpTopBar(MutableState state, OtpComponentImpl component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-306589315, changed, -1, "my.beeline.hub.feature.mnp.otp.OtpScreen.<anonymous> (OtpScreen.kt:47)");
            }
            // Each remembered lambda gets flags 54. The app bar gets flags 390 and mask 122, and
            // its other arguments are left null or zero.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2037894976, true, new OtpToolbarTitle(state), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1589690430, true, new DynamicElementContentLambda(3, component), composer, 54), null, 0L, 0L,
                    0.0F, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
