/*
 * Singleton composable body that draws nothing: when it runs, it only opens and closes a trace
 * section, and otherwise it skips its group. It backs ComposableSingletons.emptyContentLambda
 * under the same key it traces with.
 */
package datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda instance = new EmptyContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries the change flags, and only its low two bits are checked
        // below.
        int intValue = ((Number) obj2).intValue();
        // Skips through composer.skipToGroupEnd() when nothing changed and skipping is allowed.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-153763040, intValue, -1, "my.beeline.hub.designsystem.component.datepicker.ComposableSingletons$InitiunDateRangePickerScreenKt.lambda$-153763040.<anonymous> (InitiunDateRangePickerScreen.kt:36)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
