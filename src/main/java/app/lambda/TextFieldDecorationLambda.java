/*
 * Composable body that invokes the captured content with the decorator as its first argument, or
 * skips when the composer says the group need not run.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldDecorationLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final TextFieldDecorator decorator;

    public TextFieldDecorationLambda(androidx.compose.runtime.internal.ComposableLambda content, TextFieldDecorator textFieldDecorator) {
        this.content = content;
        this.decorator = textFieldDecorator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs unless the low two bits of changed are binary 10; changed = 2 skips.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                // This trace key matches the key TextFieldBoxLambda remembers this lambda under.
                androidx.compose.runtime.ComposerKt.traceEventStart(1157484991, changed, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:147)");
            }
            Integer integer = 6;
            this.content.invoke(this.decorator, composer, integer);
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
