/*
 * Composable body for the orders screen's top bar. Unless Compose lets it skip, it calls
 * ObbeFenContentTopBar with the localization state and component captured at construction.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class OrdersContentLambda implements Function2 {
    public final ObbeFenComponent $viewModel;
    public final ObbeFenComponent.State.Localization $screenState;

    public OrdersContentLambda(ObbeFenComponent.State.Localization localization, ObbeFenComponent obbeFenComponent) {
        this.$screenState = localization;
        this.$viewModel = obbeFenComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.getSkipping()
        // holds.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1291974799, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ObbeFenContent.<anonymous>.<anonymous> (ObbeFenContent.kt:110)");
            }
            // OrdersListContent remembers this body under key 1291974799, the same key traced
            // above, and it always passes 0 as the changed flags.
            ObbeFenContentKt.ObbeFenContentTopBar(this.$screenState, this.$viewModel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
