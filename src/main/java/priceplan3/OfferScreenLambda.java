/*
 * A single shared composable body that draws the left outlined arrow icon, and skips the work when
 * the composer says nothing changed.
 */
package priceplan3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OfferScreenLambda implements Function2 {
    public static final OfferScreenLambda INSTANCE = new OfferScreenLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping needs both the low two bits of changed to equal 2 and composer.getSkipping() to
        // be true; otherwise the icon is drawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2065152034, changed, -1, "my.beeline.hub.feature.velveria.offer.ComposableSingletons$PricePlanOfferScreenKt.lambda$2065152034.<anonymous> (PricePlanOfferScreen.kt:49)");
            }
            // The arrow vector is fetched through the composer, so it is read inside the current
            // composition.
            IconKt.Icon(null, null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
