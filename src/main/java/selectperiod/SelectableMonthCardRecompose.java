/*
 * Recomposition callback for either a selectable month card or a plan option card. Because each
 * constructor fixes kind, the slot types always match the branch that reads them. The constructor
 * taking a Translator sets kind 1, and the one taking an AvailablePeriod sets kind 0. Each stores
 * its objects in the untyped slots that the matching branch casts back. selected is passed through
 * unchanged, and neither constructor keeps its changed argument.
 */
package selectperiod;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import app.fmc.constructor.PlanOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import localization.Translator;

import dto.transaction.AvailablePeriod;

public final class SelectableMonthCardRecompose implements Function2 {
    // 0 recomposes the selectable month card, 1 the plan option card
    public final int kind;
    public final Object first;
    public final boolean selected;
    public final Object second;
    public final Object third;

    public SelectableMonthCardRecompose(Translator first, boolean selected, PlanOption second, FmcConstructorViewModel third, int changed) {
        // Kind 1 goes to the default branch of invoke, which draws PlanOptionCard.
        kind = 1;
        this.first = first;
        this.selected = selected;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Both branches pass RecomposeScopeImplKt.updateChangedFlags(1). The constructors do not keep the change flags
                    // they receive.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    Function0 second = (Function0) this.second;
                    Modifier.Companion third = (Modifier.Companion) this.third;
                    // SelectableMonthCard takes selected first and the period second, the reverse
                    // of the slot order.
                    SelectPeriodContentKt.SelectableMonthCard(selected, (AvailablePeriod) this.first, second, third, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    PlanOption second = (PlanOption) this.second;
                    FmcConstructorViewModel third = (FmcConstructorViewModel) this.third;
                    // PlanOptionCard takes the translator, then selected, the plan option and the
                    // view model.
                    FmcPricePlanConstructorScreenKt.PlanOptionCard((Translator) this.first, selected, second, third, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor sets kind 0. Its third argument must be Modifier.Companion, which is
     * narrower than a general Modifier.
     */
    public SelectableMonthCardRecompose(boolean selected, AvailablePeriod first, Function0 second, Modifier.Companion third, int changed) {
        kind = 0;
        this.selected = selected;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
