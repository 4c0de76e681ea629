/*
 * Compose content lambda bound to a QuareTecActivity. Unless the composer can skip, it takes the
 * Action2 held in the activity's lazyHolder and has it render at full size. The flags value 6
 * marks that modifier as static, with 3 in the slot starting at bit 1.
 */
package my.beeline.hub.feature.fixmoving.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ui.action.Action2;

import kotlin.jvm.functions.Function2;

public final class QuareTecContent implements Function2 {
    public final QuareTecActivity activity;

    public QuareTecContent(QuareTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-453839537, intValue, -1, "my.beeline.hub.feature.fixmoving.ui.QuareTecActivity.onCreate.<anonymous>.<anonymous> (QuareTecActivity.kt:55)");
        }
        ((Action2) this.activity.lazyHolder.getValue()).renderContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
        // Ends the trace event only when tracing is active. The skip path returns before any
        // start, so no end runs unmatched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
