/*
 * Composable body for the roaming product-details activity. When not skipped, it reads the value
 * of the activity's viewModel holder, casts it to ProductDetailsView and calls renderContent with
 * a plain Modifier. The activity is held through this$0 for the lambda's lifetime.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class B2BRoamingDetailsScreenLambda implements Function2 {
    public final B2BRoamingDetailsActivity this$0;

    public B2BRoamingDetailsScreenLambda(B2BRoamingDetailsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Re-renders when the low two bits of changed are not 2 or the composer is not skipping.
        // For example, changed 2 with skipping on goes straight to skipToGroupEnd.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-311004522, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsActivity.onCreate.<anonymous>.<anonymous> (B2BRoamingDetailsActivity.kt:52)");
            }
            int defaultIndex = B2BRoamingDetailsActivity.DEFAULT_INDEX;
            ((ProductDetailsView) this.this$0.viewModel.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
