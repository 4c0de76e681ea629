/*
 * One Function2 dispatches to five single-argument composables by kind, casting the one receiver
 * field to what the chosen target expects. Kind 0 needs a String for the informative row, kind 1 a
 * Modifier for the shop credit shimmer, kind 2 an Msisdn for the number column, kind 3 a
 * DashboardFragment for header effects, and any other kind a BalanceModel. Each branch passes the
 * composer and a changed value from updateChangedFlags(1).
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.b2b.balance_details.viewholders.B2BBalanceViewHolder.BalanceModel;
import app.fmc.constructor.Msisdn;
import app.fmc.constructor2.MobileConnectionComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.ui.dashboard.DashboardFragment;
import shop.ShopProductCreditInfoKt;
import my.beeline.hub.ui.dashboard.components.DashboardBalanceKt;

public final class TaggedStringComposableLambda implements Function2 {

    public final Object receiver;
    public final int kind;

    public TaggedStringComposableLambda(int i, int kind, Object receiver) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Any kind outside 0 to 3 reaches the balance branch, so its receiver must then be a
        // BalanceModel.
        switch (kind) {
            //InformativeRow
            case 0: {
                String s = (String) receiver;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressScreenKt.InformativeRow(s, composer, value);
                break;
            }
            case 1: {
                Modifier mod = (Modifier) receiver;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                ShopProductCreditInfoKt.ShopProductCreditInfoShimmer(mod, composer, value, 0);
                break;
            }
            case 2: {
                Msisdn msisdn = (Msisdn) receiver;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                MobileConnectionComponentKt.MsisdnColumnView(msisdn, composer, value);
                break;
            }
            case 3: {
                DashboardFragment fragment = (DashboardFragment) receiver;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here the fragment itself is the call's receiver, unlike the other branches,
                // which call top-level functions.
                fragment.renderHeaderEffects(composer, value);
                break;
            }
            default: {
                BalanceModel model = (BalanceModel) receiver;
                // The balance branch supplies Modifier.Companion itself, so this target always
                // gets the unmodified default modifier.
                Modifier mod = Modifier.Companion;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                DashboardBalanceKt.dashboardBalance(model, mod, composer, value);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
