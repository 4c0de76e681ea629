/*
 * Composable top bar for the connected-service details screen. It creates an InitiumTopAppBar
 * whose title slot is a remembered ConnectedScreenContentLambda over the shared MutableState. Its
 * navigation slot is a remembered NavigationIconLambda built with the argument 2 and the captured
 * component. The state and component are captured at construction and handed down to those
 * children unchanged.
 */
package my.beeline.hub.feature.b2broaming.ui.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

import toolbar.NavigationIconLambda;

public final class ConnectedScreenLambda implements Function2 {
    public final DefaultB2BConnectedRoamingServiceDetailsComponent $component;
    public final androidx.compose.runtime.MutableState $state;

    public ConnectedScreenLambda(androidx.compose.runtime.MutableState state, DefaultB2BConnectedRoamingServiceDetailsComponent component) {
        this.$state = state;
        this.$component = component;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Low two bits of changed equal to 2 together with permitted skipping means no re-run.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1992864779, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsScreenContent.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:46)");
            }
            // Each child lambda is remembered under its own key, so later recompositions reuse the
            // same holders. The title key -994734920 is the same key ConnectedScreenContentLambda
            // uses for its trace event.
            TopAppBarKt.InitiumTopAppBar(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-994734920, true, new ConnectedScreenContentLambda(this.$state), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1631289542, true, new NavigationIconLambda(2, this.$component), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
