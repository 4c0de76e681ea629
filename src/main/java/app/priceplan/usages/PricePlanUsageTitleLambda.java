package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.n_2;
import app.designsystem.text.TextKt;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the app bar title from the opened package state.
 */
public final class PricePlanUsageTitleLambda implements Function2 {
    public final h0_2 $openedPackageView$delegate;

    public PricePlanUsageTitleLambda(h0_2 state) {
        this.$openedPackageView$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer can skip, nothing changed, so the content
        // is skipped.
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.ui.b2b.usages.B2BPricePlanUsageContent.<anonymous>.<anonymous>.<anonymous> (B2BPricePlanUsageContent.kt:84)",
                        -1435151583, changed, -1);
            }
            // Reading the state value here ties this title's recomposition to changes of the
            // opened package.
            String appBarText = ((ExtraPackageView.ExtraPackageState) this.$openedPackageView$delegate.getValue()).appBarText;
            // A null appBarText is shown as empty text instead of failing.
            TextKt.Text(appBarText == null ? "" : appBarText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070);
            if (n_2.h()) {
                n_2.k();
            }
        }
        return Unit.INSTANCE;
    }
}
