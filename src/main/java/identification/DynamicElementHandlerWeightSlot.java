/*
 * Composable slot body that emits a weight-1 Spacer, so in a weighted Row or Column it absorbs
 * free space beside the other children. The Composer and change bits are cast from the untyped
 * arguments. The trace start and end calls run only when tracing is on, and they are always paired
 * within the non-skipping branch.
 */
package identification;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

public final class DynamicElementHandlerWeightSlot implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // Skips to the end of the group only when the change bits report nothing new (low bits
        // equal 2) and the composer permits skipping; otherwise the spacer is composed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2130441436, changed, -1, "my.beeline.hub.identification.DynamicElementHandler.<anonymous>.<anonymous>.<anonymous> (DynamicScreen.kt:198)");
            }
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With fill true, the spacer occupies its full weighted share; two weight-1 siblings
            // would split the free space evenly.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
