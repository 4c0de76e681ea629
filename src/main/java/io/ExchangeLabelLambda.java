/*
 * Calls AvailableExchangeInfo again with the state, the three strings and the modifier companion
 * captured at construction, plus the composer it receives.
 */
package io;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExchangeLabelLambda implements Function2 {
    public final Modifier.Companion $onAction$inlined;
    public final State $state$inlined;
    public final String $subtitle$inlined;
    public final String $supportText$inlined;
    public final String $title$inlined;

    public ExchangeLabelLambda(State state2, String str, String str2, String str3, Modifier.Companion modifierCompanion, int i) {
        this.$state$inlined = state2;
        this.$title$inlined = str;
        this.$subtitle$inlined = str2;
        this.$supportText$inlined = str3;
        this.$onAction$inlined = modifierCompanion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always recomputed from the constant 1, not from the incoming
        // value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.$supportText$inlined;
        ExchangeContentKt.AvailableExchangeInfo(this.$state$inlined, this.$title$inlined, this.$subtitle$inlined, str, this.$onAction$inlined, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
