/*
 * Draws the top bar of the main content. It reads the title and subtitle from the state's
 * localization and passes them, with the back callback, to TopAppBarWithSubtitle. invoke wraps
 * that call in the usual Compose skip check and trace bracket.
 */
package app.dorleren.ui;

import consumption.ConsumptionContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class DorleRenMainContentSection implements Function2 {
    public final ConsumptionContract.ConsumptionState state;
    public final Function0<Unit> onBack;

    public DorleRenMainContentSection(ConsumptionContract.ConsumptionState consumptionState, Function0<Unit> function0) {
        this.state = consumptionState;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // (flags & 3) == 2 means the caller reports that no input changed. If the composer is also
        // skipping, the earlier output is kept and the state is not read at all.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This trace start is matched by the traceEventEnd after the top bar call, and both
            // are guarded by the same isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1458375312, intValue, -1, "my.beeline.hub.feature.dorleren.ui.DorleRenMainContent.<anonymous> (DorleRenScreenContent.kt:155)");
            }
            ConsumptionContract.ConsumptionState.Localization localization = this.state.getLocalization();
            String appBarSubtitle = localization.getAppBarSubtitle();
            // Passes 0 as the flags and null as the modifier to the top bar; $default 8 gives it
            // the default modifier.
            DorleRenScreenContentKt.TopAppBarWithSubtitle(localization.getAppBarTitle(), appBarSubtitle, this.onBack, (Modifier) null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
