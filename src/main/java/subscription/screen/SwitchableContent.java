/*
 * Composable body that renders NoConnectedSubscription for mode 0 and HomeInternetTabContent for
 * any other mode. Each gets the stored modifier companion, updateChangedFlags(1) and a final 0.
 */
package subscription.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dashboard.components.DashboardNewTariffBlockKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {

    public final int mode;
    public final androidx.compose.ui.Modifier.Companion content;

    /**
     * The changed argument is dropped; only mode and the modifier companion are stored.
     */
    public SwitchableContent(androidx.compose.ui.Modifier.Companion content, int changed, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int modifier = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int i = (Integer) o2;
        switch (modifier) {
            case 0: {
                // Passes RecomposeScopeImplKt.updateChangedFlags(1) as the changed flags in both branches, so the stored flags are
                // never used.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NoConnectedSubscriptionKt.NoConnectedSubscription(this.content, composer, i2, 0);
                return Unit.INSTANCE;
            }
            // Every mode value other than 0, not only 1, takes this branch.
            default: {
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                DashboardNewTariffBlockKt.HomeInternetTabContent(this.content, composer, i3, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
