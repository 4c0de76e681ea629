/*
 * Compose content lambda bound to an ObbeFenActivity. Unless the composer can skip, it takes the
 * WeldeTecFlow held in the activity's lazySecond and asks it to render at full size. The flags
 * value 6 marks that modifier as static, with 3 in the slot starting at bit 1.
 */
package my.beeline.hub.feature.elmetix.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import weldetec.WeldeTecFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ObbeFenContent implements Function2 {
    public final ObbeFenActivity activity;

    public ObbeFenContent(ObbeFenActivity activity) {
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
            ComposerKt.traceEventStart(776401144, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ObbeFenActivity.onCreate.<anonymous>.<anonymous> (ObbeFenActivity.kt:54)");
        }
        ((WeldeTecFlow) this.activity.lazySecond.getValue()).renderContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
        // Closes the trace event opened above. The skip path returns before any trace opens, so
        // start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
