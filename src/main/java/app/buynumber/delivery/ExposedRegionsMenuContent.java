/*
 * Composable content that draws the Material ExposedDropdownMenuDefaults trailing icon for the
 * regions dropdown, with its look driven by the captured expanded flag.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.ExposedDropdownMenuDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposedRegionsMenuContent implements Function2 {
    public final boolean expanded;

    public ExposedRegionsMenuContent(boolean z) {
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when no inputs changed and the composer allows skipping. Because
        // expanded is fixed at construction, showing the other icon state needs a new instance of
        // this lambda.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650516830, intValue, -1, "my.beeline.hub.feature.buynumber.delivery.ExposedRegionsDropdownMenuBox.<anonymous>.<anonymous> (DeliveryScreen.kt:165)");
            }
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(this.expanded, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
