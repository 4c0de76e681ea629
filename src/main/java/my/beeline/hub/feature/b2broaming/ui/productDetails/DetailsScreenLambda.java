/*
 * Composable top-bar slot for the product-details screen. It draws an InitiumTopAppBar only while
 * the state's isAppBarVisible flag is true, and draws nothing otherwise. The title is a remembered
 * DetailsContentLambda over the same MutableState. The navigation slot is a remembered
 * ScreenPreviewContent built with the argument 1 and the captured component.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import datepicker.ScreenPreviewContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

public final class DetailsScreenLambda implements Function2 {
    public final DefaultB2BRoamingDetailsComponent $component;
    public final MutableState $state;

    public DetailsScreenLambda(MutableState state, DefaultB2BRoamingDetailsComponent component) {
        this.$state = state;
        this.$component = component;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // The low two bits of changed equal to 2, with skipping allowed, reuse the previous
        // output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1562818801, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous>.<anonymous> (B2BRoamingDetailsScreenContent.kt:76)");
            }
            // The flag is read during composition, so toggling it in the MutableState adds or
            // removes the bar on the next recomposition. The state seeded by
            // ProductDetailsViewModel starts with it true.
            if (((ProductDetailsView.State) this.$state.getValue()).isAppBarVisible()) {
                // The title key -761692627 matches the trace key used in DetailsContentLambda;
                // both children are remembered so their holders persist across recompositions.
                TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-761692627, true, new DetailsContentLambda(this.$state), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1409709393, true, new ScreenPreviewContent(1, this.$component), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
