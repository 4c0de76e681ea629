/*
 * Content block that CrossfadeComponent hands to Crossfade. For each target value it works out
 * whether that value changed and skips the body when allowed. Otherwise it calls the caller's
 * content lambda with the value and merged flags. $default holds the outer function's flags, not a
 * defaults mask.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CrossfadeContentLambda implements Function3 {
    public final ComposableLambda $content;
    public final int $default;

    public CrossfadeContentLambda(ComposableLambda composableLambda, int changed) {
        this.$content = composableLambda;
        this.$default = changed;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If bits 6 are clear, the value is compared here: with changed when bit 8 is clear, with
        // changedInstance otherwise, giving 4 if it changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4, and the body is skipped only when they read exactly 18.
        // For example, intValue 18 can skip, while 20 gives 20 & 19 = 16 and runs the body.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1284167916, intValue, -1, "my.beeline.hub.ui.dashboard.components.CrossfadeComponent.<anonymous> (CrossfadeComponent.kt:26)");
            }
            // Combines bit 8 of the outer flags with bits 1 to 3 of this call's flags. For
            // example, outer flags 0x2DB2 and intValue 18 give 0 | 2 = 2.
            this.$content.invoke(obj, composer, Integer.valueOf((this.$default & 8) | (intValue & 14)));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
