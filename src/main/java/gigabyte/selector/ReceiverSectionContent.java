/*
 * Composable content lambda that shows the captured section's receiverSectionLabel as text, leaves
 * every other Text parameter at its default, and wraps the call in optional tracing.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import syrilix.SyriLixComponent;

import kotlin.Unit;

public final class ReceiverSectionContent implements kotlin.jvm.functions.Function2 {
    public final SyriLixComponent.Localization $section;

    public ReceiverSectionContent(SyriLixComponent.Localization $section2) {
        this.$section = $section2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer reports it may skip, the
        // whole group is skipped and no text is emitted.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end each sit behind the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1812491364, $changed, -1, "my.beeline.hub.feature.balancetransfer.screen.syrilix.composable.ReceiverSection.<anonymous>.<anonymous> (ReceiverSection.kt:36)");
        }
        TextKt.Text(this.$section.receiverSectionLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
