/*
 * Stores the arguments of one of three composables and replays that call when Compose invokes it
 * with a Composer. variant picks the target: 0 draws CallsInternationalBlock, 1 draws TariffCard,
 * and any other value draws ServicesBenefitsRow. first and second are untyped, so each branch
 * casts them to what its target expects. A mismatched pair throws ClassCastException only at
 * invoke time.
 */
package velveria.detail.component;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import counteroffer.composable.ServicesBenefitsRowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import app.tariff.TariffCardModel;

import app.velveria.component.TariffCardBlockKt;

public final class ComposableWrapper implements Function2 {

    // Selects which composable invoke() renders.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    public ComposableWrapper(Object first, Object second, Modifier.Companion modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        Composer composer = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Needs first to be an ImmutableList, second a Function1 and modifier a
            // Modifier.Companion.
            case 0: {
                int iT = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 function1 = (Function1) this.second;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                CallsInternationalBlockKt.CallsInternationalBlock((ImmutableList) this.first, function1, modifierCompanion, composer, iT, 0);
                return unit;
            }
            // Needs first to be a Function0, second a TariffCardModel and modifier a
            // Modifier.Companion.
            case 1: {
                int iT = RecomposeScopeImplKt.updateChangedFlags(1);
                TariffCardModel tariffCardModel = (TariffCardModel) this.second;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                TariffCardBlockKt.TariffCard((Function0) this.first, tariffCardModel, modifierCompanion, composer, iT, 0);
                return unit;
            }
            // Reached through the second constructor; modifier is passed uncast, so any Modifier
            // works here.
            default: {
                int iT = RecomposeScopeImplKt.updateChangedFlags(385);
                ServicesBenefitsRowKt.ServicesBenefitsRow((String) this.second, (ImmutableList) this.first, this.modifier, composer, iT, 0);
                return unit;
            }
        }
    }

    /**
     * Fixes variant at 2, the default branch; changed is not stored by either constructor.
     */
    public ComposableWrapper(String second, ImmutableList first, Modifier modifier, int changed) {
        this.variant = 2;
        this.second = second;
        this.first = first;
        this.modifier = modifier;
    }
}
