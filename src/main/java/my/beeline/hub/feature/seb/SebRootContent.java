/*
 * Composable body for the Seb root screen. It holds one SebRootComponent from construction and,
 * unless the pass is skipped, hands it to SebRootScreen with a full-size modifier.
 */
package my.beeline.hub.feature.seb;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.seb.ui.SebRootScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent;

public final class SebRootContent implements Function2 {
    public final SebRootComponent component;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping requires the low two bits to be 2, meaning unchanged and not forced, and the
        // composer to allow it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1909313008, changed, -1, "my.beeline.hub.feature.seb.SebRootActivity.onCreate.<anonymous>.<anonymous> (SebRootActivity.kt:45)");
            }
            // The value 48 puts 3 in bits 4-5, marking the modifier argument as static. The 0 in
            // bits 1-2 leaves SebRootScreen to compare the component itself.
            SebRootScreenKt.SebRootScreen(this.component, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SebRootContent(SebRootComponent sebRootComponent) {
        this.component = sebRootComponent;
    }
}
