/*
 * Draws SimplyPlaceholderContent for the captured PlaceholderComponent as a Compose content
 * lambda. When the composer reports that nothing changed, it skips the group instead. Trace
 * markers surround the call only while tracing is in progress.
 */
package app.payments.placeholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SimplyPlaceholderLambda implements Function2 {
    public final PlaceholderComponent params;

    public SimplyPlaceholderLambda(PlaceholderComponent placeholderComponent) {
        this.params = placeholderComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 equal to 2 mean the caller's inputs are unchanged. Together with
        // getSkipping(), this keeps the previous output instead of drawing again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-372281399, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.simply.placeholder.SimplyPlaceholderFragment.onCreateView.<anonymous>.<anonymous> (SimplyPlaceholderFragment.kt:53)");
            }
            // Renders from the captured PlaceholderComponent with changed flags 0; the null modifier
            // is left to its default (mask 2).
            SimplyPlaceholderComposablesKt.SimplyPlaceholderContent(this.params, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
