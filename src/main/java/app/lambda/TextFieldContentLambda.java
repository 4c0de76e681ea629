/*
 * Composable body that passes the captured seed, style and content to BaseItemBinding.decoration,
 * or skips when the composer says the group need not run.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

public final class TextFieldContentLambda implements Function2 {
    public final long seed;
    public final TextStyle modifier;
    public final composables.ComposableLambda content;

    public TextFieldContentLambda(long seed, TextStyle modifier, composables.ComposableLambda content) {
        this.seed = seed;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The group runs unless the low two bits of changed are binary 10.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace calls bracket the work only while tracing is on.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(837168720, changed, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:218)");
            }
            TextStyle modifierValue = this.modifier;
            // Passes 0 as flags, unlike the restart lambdas, which pass updated flags.
            BaseItemBinding.decoration(this.seed, modifierValue, this.content, composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
