/*
 * Calls GigabyteSelectorSection again with the captured state, title, integer, action callback,
 * modifier and flag value, plus the composer passed in. Every input except the composer is fixed
 * at construction, so repeated calls pass the same section arguments.
 */
package io;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExchangeSectionLambda implements Function2 {
    public final int $flags$inlined;
    public final Modifier $modifier$inlined;
    public final Function1 $onAction$inlined;
    public final State $state$inlined;
    public final int $timesSymbol$inlined;
    public final String $title$inlined;

    public ExchangeSectionLambda(State state2, String str, int i, Function1 function1, Modifier modifier2, int i2, int i3) {
        this.$state$inlined = state2;
        this.$title$inlined = str;
        this.$timesSymbol$inlined = i;
        this.$onAction$inlined = function1;
        this.$modifier$inlined = modifier2;
        this.$flags$inlined = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from a fixed constant rather than the passed value, so the callee
        // sees the same flags on every call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        State state2 = this.$state$inlined;
        String str = this.$title$inlined;
        int i = this.$timesSymbol$inlined;
        Function1 function1 = this.$onAction$inlined;
        Modifier modifier2 = this.$modifier$inlined;
        int i2 = this.$flags$inlined;
        // The captured int named timesSymbol goes into the argument position that
        // ExchangeStepsLambda fills with the available amount.
        ExchangeContentKt.GigabyteSelectorSection(state2, str, i, function1, modifier2, i2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
