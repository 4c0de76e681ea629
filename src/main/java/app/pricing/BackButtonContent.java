/*
 * Singleton composable body that draws the left arrow icon with content description "Back".
 * PricePlanComposables wraps it as the content of the exit button in the price plan top bar.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import kotlin.Unit;

public final class BackButtonContent implements Function2 {
    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // When the low two bits of flags equal 2 and the composer allows skipping, the earlier
        // output is kept and the icon is not emitted again.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end sit behind the same check, so every trace event that is
            // started also gets closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1696592698, flags, -1, "my.beeline.hub.ui.weldetec.constructor.priceplan.ComposableSingletons$FmcPricePlanFragmentKt.lambda$-1696592698.<anonymous> (FmcPricePlanFragment.kt:60)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
