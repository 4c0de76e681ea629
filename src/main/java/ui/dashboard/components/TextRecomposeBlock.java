/*
 * Restart lambda that calls DashboardHeader.showPlusButton again with the modifier it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextRecomposeBlock implements Function2 {
    public final Modifier $modifier;
    public final int $$default;
    public final int $$changed;

    public TextRecomposeBlock(Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // In this call the updated changed mask comes before the Composer, and the default mask is
        // passed unchanged as the last argument.
        DashboardHeader.showPlusButton(this.$modifier, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$$default);
        return Unit.INSTANCE;
    }
}
