/*
 * Restarts one of two composables, the start screen or the dashboard B2B balance block, with
 * arguments captured at construction. It keeps the caller's changed flags, ORs in 1 and passes the
 * result through updateChangedFlags. onClick is the only typed argument, and both calls take it
 * last before the composer. The four untyped fields are cast per branch.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import localization.Translator;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import my.beeline.hub.ui.b2b.balance_details.viewholders.B2BBalanceViewHolder.BalanceModel;
import my.beeline.hub.ui.dashboard.components.DashboardBalanceKt;
import androidx.compose.ui.Modifier;

public final class DualModeContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: start screen, otherwise: balance block
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The last int picks the branch: 0 gives the start screen, and anything else gives the balance
     * block. The other int is kept as changedFlags. The objects must fit the chosen branch. Kind 0
     * needs a Translator, an ObteTecState, a Function0 and a Function3. The balance block needs a
     * BalanceModel, a String, a Modifier and a String.
     */
    public DualModeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // If changedFlags is 4, then 4 | 1 gives 5, and that value goes through
                // updateChangedFlags before reaching LsStartScreen.
                LsStartScreenKt.LsStartScreen((Translator) this.first, (ObteTecViewModel.ObteTecState) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function3) this.fourth, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardBalanceKt.dashboardB2bUbBalance((BalanceModel) this.first, (String) this.second, (Modifier) this.third, (String) this.fourth, this.onClick, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
