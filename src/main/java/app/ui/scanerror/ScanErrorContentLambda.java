/*
 * Composable content for the scan error dialog that draws the dialog's ErrorScreen. It skips
 * drawing when the composer reports that nothing changed, and wraps the call in optional trace
 * events.
 */
package app.ui.scanerror;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScanErrorContentLambda implements Function2 {
    public final ScanErrorFragmentDialog content;

    public ScanErrorContentLambda(ScanErrorFragmentDialog content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer scope = (Composer)p1;
        int intValue = ((Number)p2).intValue();
        // The low two bits equal 2 only when bit 0 is clear and the caller reports no change; only
        // then, and only if the composer allows it, is the ErrorScreen call skipped.
        if ((intValue & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.l("my.beeline.hub.feature.electronicqueue.qrscan.ScanErrorFragmentDialog.onCreateView.<anonymous>.<anonymous> (ScanErrorFragmentDialog.kt:43)",
                        1769612311, intValue, -1);
            }
            // Passes 0 as ErrorScreen's changed flags, so the screen works out its own change
            // state.
            this.content.ErrorScreen(scope, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
