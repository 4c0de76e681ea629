/*
 * Composable title for the product-details top bar. It shows the app-bar text from the
 * ProductDetailsView.State held in the captured MutableState, and an empty string when that text
 * is null. Reading the state during composition makes this title recompose whenever the state
 * object is replaced.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

public final class DetailsContentLambda implements Function2 {
    public final MutableState $state;

    public DetailsContentLambda(MutableState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // The low two bits of changed equal to 2, with skipping allowed, leave the previous title
        // in place.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-761692627, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous>.<anonymous>.<anonymous> (B2BRoamingDetailsScreenContent.kt:79)");
            }
            // getAppBarText may return null; the initial state built by ProductDetailsViewModel
            // passes null in that position.
            String appBarText = ((ProductDetailsView.State) this.$state.getValue()).getAppBarText();
            // Null becomes "", so the title slot is always filled with a String.
            TextKt.Text(appBarText == null ? "" : appBarText, null, 0L, 0L, null, 0L, null, null, 0L, 1, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
