/*
 * Draws the top app bar for the roaming screen. Its title slot gets a remembered
 * RoamingTitleLambda that reads the current screen state. A second slot gets a ScreenContentLambda
 * created with the arguments 2 and the roaming component. The body is skipped when the flags
 * report no change and the composer is skipping.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.jvm.functions.Function2;
import app.header.ui.ScreenContentLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import roaming.ConnectedServicesContract;
import kotlin.Unit;

public final class RoamingScreenLambda implements Function2 {

    /**
     * Passed on to the title, so the title reads the app bar text from this holder each time it
     * draws.
     */
    public final MutableState<ConnectedServicesContract.State> $page;

    /**
     * Handed to ScreenContentLambda. This class only forwards it.
     */
    public final DefaultB2BRoamingComponent $config;

    public RoamingScreenLambda(MutableState<ConnectedServicesContract.State> mutableState, DefaultB2BRoamingComponent roamingComponent) {
        this.$page = mutableState;
        this.$config = roamingComponent;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1205474620, i, -1, "my.beeline.hub.feature.b2broaming.ui.B2BRoamingScreenContent.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:93)");
            }
            // Each slot lambda is remembered under its own key, so the same wrapper survives
            // redraws. Every other top-bar argument is left at its default.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(496312263, true, new RoamingTitleLambda(this.$page), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-292495415, true, new ScreenContentLambda(2, this.$config), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
