/*
 * Provides the root content lambda of a fragment's compose view. It calls the wrapped composable
 * lambda with a flag of 0, bracketed by trace events when tracing is on. When the low two bits of
 * the incoming flag equal 2 and the composer allows skipping, the call is replaced by
 * skipToGroupEnd, which keeps the earlier output.
 */
package compose;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;


public final class ComposeFragmentContent implements Function2 {

    public final ComposableLambda content;

    public ComposeFragmentContent(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(977804055, intValue, -1, "my.beeline.hub.compose.fragment.setFragmentContent.<anonymous> (FragmentComposeView.kt:31)");
            }
            // The incoming flags are not forwarded: the wrapped content always receives 0.
            this.content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
