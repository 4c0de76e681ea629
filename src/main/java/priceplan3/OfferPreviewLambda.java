/*
 * A stateless composable body, shared through one instance, that shows a circular progress
 * indicator with all default settings.
 */
package priceplan3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OfferPreviewLambda implements Function2 {
    public static final OfferPreviewLambda INSTANCE = new OfferPreviewLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping:
        // changed 2 with skipping true jumps to the group end, while changed 0 draws the
        // indicator.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end run only while tracing is active, so they always pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-5412181, changed, -1, "my.beeline.hub.feature.velveria.offer.ComposableSingletons$PricePlanOfferScreenKt.lambda$-5412181.<anonymous> (PricePlanOfferScreen.kt:66)");
            }
            // The trailing 15 marks all four optional parameters as defaulted.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
