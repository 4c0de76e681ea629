/*
 * Repeats a call to InternetSectionContentKt.InternetSectionContent with the section state, action
 * callback, selection callback and modifier captured at construction. It is shaped as a Compose
 * body taking a composer and a changed value.
 */
package ui.sections;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import consumption.ConsumptionContract;

public final class SectionContent implements Function2 {
    public final ConsumptionContract.ConsumptionState section;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Modifier modifier;

    /**
     * mask is accepted but not stored, so it has no effect on the flags used later.
     */
    public SectionContent(ConsumptionContract.ConsumptionState section, Function0 onAction, Function1 onSelect, Modifier modifier, int mask) {
        this.section = section;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed constant run through updateChangedFlags. The incoming
        // changed only has to be a non-null Integer, or the cast throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        Function1 function1 = this.onSelect;
        Modifier modifier = this.modifier;
        InternetSectionContentKt.InternetSectionContent(this.section, this.onAction, function1, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
