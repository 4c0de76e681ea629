/*
 * Composable body that draws the usages view at full width with a padding of 16. If the composer
 * can skip and the low two bits of the changed flags are 2, it skips to the end of the group.
 * Otherwise it calls Render on the held RewardsContract with that modifier.
 */
package my.beeline.hub.ui.usages;

import app.designsystem.navbar.DimensSizes;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import sollero.RewardsContract;

import kotlin.jvm.functions.Function2;

public final class PricePlanUsagesComposable implements Function2<Composer, Integer, Unit> {
    public final RewardsContract usagesView;

    public PricePlanUsagesComposable(RewardsContract usagesView) {
        this.usagesView = usagesView;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int intValue = num.intValue();
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1446381134, intValue, -1, "my.beeline.hub.ui.usages.PricePlanUsagesFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (PricePlanUsagesFragment.kt:101)");
            }
            // The modifier is built inside-out: the padding is applied first, then fillMaxWidth at
            // fraction 1.0 on the result.
            this.usagesView.Render(SizeKt.fillMaxWidth(DimensSizes.padding(Modifier.Companion, 16), 1.0f), composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
