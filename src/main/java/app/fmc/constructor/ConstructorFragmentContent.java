/*
 * Composable body for the constructor fragment's view: unless Compose reports that nothing changed
 * and skipping is allowed, it calls the fragment's screenContent inside optional trace markers.
 */
package app.fmc.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConstructorFragmentContent implements Function2 {
    public final FmcPricePlanConstructorFragment content;

    public ConstructorFragmentContent(FmcPricePlanConstructorFragment fmcPricePlanConstructorFragment) {
        this.content = fmcPricePlanConstructorFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Low two bits equal to 2 mean no inputs changed, so a skipping composer reuses the whole
        // group as it is.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2080683811, intValue, -1, "my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorFragment.onCreateView.<anonymous>.<anonymous> (FmcPricePlanConstructorFragment.kt:39)");
            }
            // A changed mask of 0 gives screenContent no stability hints from this caller.
            this.content.screenContent(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
