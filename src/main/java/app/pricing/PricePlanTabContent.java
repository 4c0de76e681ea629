/*
 * Composable title of the price plan top bar. It shows the fragment's translation of the key
 * android.tab.fmc.price.plan with default text settings.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

import localization.Translator;

public final class PricePlanTabContent implements Function2 {
    public final PricePlanFragment fragment;

    public PricePlanTabContent(PricePlanFragment pricePlanFragment) {
        this.fragment = pricePlanFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // When the low two bits of flags equal 2 and the composer may skip, the earlier title
        // stays and no text is emitted.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(708480799, flags, -1, "my.beeline.hub.ui.weldetec.constructor.priceplan.FmcPricePlanFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FmcPricePlanFragment.kt:53)");
            }
            // The Translator comes through the fragment's Lazy and is created on its first read.
            // The key is translated again each time this body runs, with no caching here.
            TextKt.Text(((Translator) ((Lazy) this.fragment.translator).getValue()).translate("android.tab.fmc.price.plan"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
