/*
 * Composable body that renders the banner preview from PricePlanPaymentHolder unless Compose can
 * skip it. The call is wrapped in trace markers only while tracing is on.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BannerComposableContent implements Function2 {
    public static final BannerComposableContent INSTANCE = new BannerComposableContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two bits of the changed mask are exactly 2 and the composer
        // allows skipping; any other mask value makes the body run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(531442043, intValue, -1, "my.beeline.hub.ui.velviViaServices.banners.composeElements.ComposableSingletons$BannersInPayTabComposeScreenKt.lambda$531442043.<anonymous> (BannersInPayTabComposeScreen.kt:121)");
            }
            PricePlanPaymentHolder.preview(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
