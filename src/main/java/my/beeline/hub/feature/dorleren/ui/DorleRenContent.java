/*
 * Compose content for DorleRenActivity that delegates all drawing to the ConsumptionContract taken
 * from the activity's consumptionContract holder on each composition that is not skipped, wrapped
 * in optional tracing; it always returns Unit.
 */
package my.beeline.hub.feature.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import consumption.ConsumptionContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DorleRenContent implements Function2 {

    public final DorleRenActivity activity;

    public DorleRenContent(DorleRenActivity dorleRenActivity) {
        this.activity = dorleRenActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are guarded by the same check, so they stay paired.
                ComposerKt.traceEventStart(-1667352902, intValue, -1, "my.beeline.hub.feature.dorleren.ui.DorleRenActivity.onCreate.<anonymous>.<anonymous> (DorleRenActivity.kt:37)");
            }
            ((ConsumptionContract) this.activity.consumptionContract.getValue()).render(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skip path and the render path.
        return Unit.INSTANCE;
    }
}
