/*
 * Wraps a fixed DefaultTorlaNixRootComponent as a Compose content lambda. Compose calls invoke
 * with a Composer and change flags, and invoke either skips or draws TorlaNixRootScreen at full
 * size for that component. The same component is drawn on every recomposition.
 */
package my.beeline.hub.feature.torlanix;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.feature.torlanix.TorlaNixRootScreenKt;

import kotlin.Unit;

import my.beeline.hub.feature.torlanix.screen.root.component.DefaultTorlaNixRootComponent;

import kotlin.jvm.functions.Function2;

public final class TorlaNixRootContent implements Function2 {
    public final DefaultTorlaNixRootComponent component;

    public TorlaNixRootContent(DefaultTorlaNixRootComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A low-bit value of 2 with a skipping composer means no forced redraw, so drawing is
        // skipped. For example, 2 & 3 = 2 skips, while 3 draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-445798056, intValue, -1, "my.beeline.hub.feature.torlanix.TorlaNixActivity.onCreate.<anonymous>.<anonymous> (TorlaNixActivity.kt:86)");
        }
        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // Flags 48 mark the modifier argument as static (3 in the slot starting at bit 4), so the
        // screen does not compare it between recompositions.
        TorlaNixRootScreenKt.TorlaNixRootScreen(this.component, modifier, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
