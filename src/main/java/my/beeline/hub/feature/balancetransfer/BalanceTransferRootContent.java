/*
 * Wraps a fixed BalanceTransferRootComponent as a Compose content lambda. Compose calls invoke
 * with its Composer and change flags, and invoke either skips the group or draws
 * BalanceTransferRootContent at full size. The component is set once in the constructor, so every
 * recomposition draws the same instance.
 */
package my.beeline.hub.feature.balancetransfer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.balancetransfer.BalanceTransferRootContentKt;

import kotlin.Unit;

import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent;

import kotlin.jvm.functions.Function2;

public final class BalanceTransferRootContent implements Function2 {
    public final BalanceTransferRootComponent component;

    public BalanceTransferRootContent(BalanceTransferRootComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits are 2 and the composer is skipping, nothing forces a redraw,
        // so the group is skipped. For example, 2 & 3 = 2 skips, while 3 or 0 falls through and
        // draws. This returns before the trace starts, so no trace end runs without its start.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1889160295, intValue, -1, "my.beeline.hub.feature.balancetransfer.BalanceTransferRootActivity.onCreate.<anonymous>.<anonymous> (BalanceTransferRootActivity.kt:41)");
        }
        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // Flags 48 mark the modifier argument as static (value 3 in the slot starting at bit 4),
        // so the callee need not compare it.
        BalanceTransferRootContentKt.BalanceTransferRootContent(this.component, modifier, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
