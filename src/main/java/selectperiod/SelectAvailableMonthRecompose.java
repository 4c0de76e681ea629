/*
 * Recomposition callback that redraws either the available-month selector or an info card, and
 * kind chooses which one. It uses five captured slots and the captured change flags. The slots are
 * untyped, and each branch casts them to what its call expects, so the builder must fill them in
 * the order that branch reads them. Both branches force the low change bit on before
 * updateChangedFlags, and neither reads the second invoke argument.
 */
package selectperiod;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cards.InfoCardKt;

import consumption.ConsumptionContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectAvailableMonthRecompose implements Function2 {
    // 0 recomposes the available month selector, any other value the info card
    public final int kind;
    public final String first;
    public final String second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    public SelectAvailableMonthRecompose(String first, String second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Example: changed 4 becomes 5 here, while an odd value such as 7 stays 7.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // In kind 0, third holds the PeriodData, fourth the selection callback and
                    // fifth the Modifier, and they are passed in that order after the two strings.
                    Function1 fourth = (Function1) this.fourth;
                    Modifier fifth = (Modifier) this.fifth;
                    SelectPeriodContentKt.SelectAvailableMonth(first, this.second, (ConsumptionContract.PeriodData) this.third, fourth, fifth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // For other kinds, third is a String, fourth must be exactly
                    // Modifier.Companion and fifth is the action. InfoCard takes the flags and
                    // composer first, then the modifier, the three strings and the action.
                    String third = (String) this.third;
                    Modifier.Companion fourth = (Modifier.Companion) this.fourth;
                    Function0 fifth = (Function0) this.fifth;
                    InfoCardKt.InfoCard(updatedFlags, composer, fourth, first, this.second, third, fifth);
                    return Unit.INSTANCE;
                }
        }
    }
}
