/*
 * Composable body that draws nothing and is shared through INSTANCE. It still runs the usual skip
 * check on the low two change bits. It also emits trace start and end events when tracing is on,
 * so it can stand in as an empty content slot.
 */
package app.ui.segmentcontrol;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SegmentedControlEmptyContent implements Function2 {
    public static final SegmentedControlEmptyContent INSTANCE = new SegmentedControlEmptyContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(294467311, changed, -1, "my.beeline.hub.designsystem.component.segmentcontrol.ComposableSingletons$SegmentedControlKt.lambda$294467311.<anonymous> (SegmentedControl.kt:52)");
            }
            // Nothing is emitted between the trace calls, so this slot adds no UI to the tree.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
