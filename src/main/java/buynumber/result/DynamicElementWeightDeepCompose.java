/*
 * Adds a flexible gap by placing a Spacer with layout weight 1 and fill enabled, which takes a
 * share of the free space in its parent row or column. When the low two flag bits are 2 and the
 * composer allows skipping, the group is skipped; otherwise the Spacer is drawn between paired
 * trace calls.
 */
package buynumber.result;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

public final class DynamicElementWeightDeepCompose implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1280577217, intValue, -1, "my.beeline.hub.feature.buynumber.result.DynamicElementHandler.<anonymous>.<anonymous>.<anonymous> (DynamicElementHandler.kt:229)");
            }
            float weight = 1.0F;
            // Both this check and the clamp below operate on the fixed 1.0, so the check always
            // passes and the Spacer always gets weight 1.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            SpacerKt.Spacer(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
