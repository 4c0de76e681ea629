/*
 * A Compose restart callback used by four composables. It stores the target, the original changed
 * flags and a second argument. When Compose invokes it with a composer, the id chooses which
 * composable is called again with the same arguments. Ids 0 to 2 pick a specific screen, and any
 * other value falls through to RootContent.
 */
package feature.seb.nomoney;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.fmc.constructor.Msisdn;
import kotlin.Unit;
import velveria.detail.PricePlanDetailsComponentImpl;
import velveria.detail.PricePlanDetailsScreenKt;
import app.fmc.constructor2.MobileConnectionComponentKt;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.root.impl.DefaultRootComponent;
import my.beeline.hub.feature.root.impl.RootContentKt;
import app.splash.SebNoMoneyComponent;

/**
 * Restart lambda shared by several composables; {@code id} selects which one is re-invoked.
 */
public final class ScreenLambda implements Function2 {
    public final int id;

    public final Object target;
    /**
     * Holds the changed flags the composable first received, so the restart can start from them.
     */
    public final int changed;
    public final Object arg;

    /**
     * The parameter order differs from the field order: the id comes last.
     */
    public ScreenLambda(final Object target, final int changed, final Object arg, final int id) {
        this.id = id;
        this.target  = target;
        this.arg     = arg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchId = this.id;
        Composer composer = (Composer) composerArg;
        int updatedFlags;
        switch (switchId) {
            case 0:
                // Setting bit 0 marks the restarted call as forced, and updateChangedFlags adjusts
                // the flags before they are passed on. For example, a changed value of 18 becomes
                // 19 before adjustment. The same pattern repeats in every branch.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SebNoMoneyScreenKt.SebNoMoneyScreen((SebNoMoneyComponent) target, (Modifier) arg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MobileConnectionComponentKt.PricePlanInfo((String) target, (Msisdn.PricePlan) arg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PricePlanDetailsScreenKt.PricePlanDetailsScreen((PricePlanDetailsComponentImpl) target, (Modifier) arg, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RootContentKt.RootContent((DefaultRootComponent) target, (Modifier) arg, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
