/*
 * Composable body for the top bar's title. It reads appBarText from the shared opened package
 * state and shows it with TextKt.Text, using an empty string when the text is null. Reading the
 * state during composition ties the title to later state changes.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PricePlanUsageTitleLambda implements Function2 {
    public final MutableState $openedPackageView$delegate;

    public PricePlanUsageTitleLambda(MutableState state) {
        this.$openedPackageView$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1435151583, changed, -1, "my.beeline.hub.ui.b2b.usages.B2BPricePlanUsageContent.<anonymous>.<anonymous>.<anonymous> (B2BPricePlanUsageContent.kt:84)");
            }
            // The state's value must be an ExtraPackageState, or this cast throws.
            String appBarText = ((ExtraPackageView.ExtraPackageState) this.$openedPackageView$delegate.getValue()).appBarText;
            TextKt.Text(appBarText == null ? "" : appBarText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
