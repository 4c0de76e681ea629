/*
 * Defers one of three Compose rendering calls until invoke receives a Composer, selecting the call
 * by the stored variant and casting the two stored arguments to its parameter types before
 * returning Unit.INSTANCE. Variant 0 and the default branch take content plus a Modifier; variant
 * 1 takes a success state plus a one-argument callback.
 */
package app.wellatec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import extrapackage.ExtraPackageView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsScreenKt;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState;
import app.priceplan.usages.B2BPricePlanUsageByCategoryContentKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionComposable implements Function2 {
    /**
     * 0 and 1 pick their own branch; every other value, such as 2 or -1, goes to the default
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored without type checks; a mismatch shows up as ClassCastException in
     * invoke.
     */
    public SectionComposable(Object first, int changed, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        switch (variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AccordeonsSectionKt.AccordeonsSection((AccordeonsSectionDto) first, (Modifier) second, composer, flags, 0);
                return Unit.INSTANCE;
            }
            // second is a Function1 here, not a Modifier, and the flags come from 1 rather than
            // the 49 used by the other two branches.
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SolsaRixDetailsScreenKt.AddSimContent((SolsaRixDetailsState.Success) first, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                B2BPricePlanUsageByCategoryContentKt.B2BPricePlanUsageByCategoryContent((ExtraPackageView.UsageItem) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
