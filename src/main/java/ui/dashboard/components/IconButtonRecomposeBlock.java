/*
 * Restart lambda that calls DashboardHeader.showProfileInfoShimmer again with the modifier it
 * captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconButtonRecomposeBlock implements Function2 {
    public final Modifier.Companion $modifier;

    public IconButtonRecomposeBlock(Modifier.Companion modifierCompanion, int i) {
        this.$modifier = modifierCompanion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask passed on is always updateChangedFlags(1); no stored flags are ORed in.
        DashboardHeader.showProfileInfoShimmer(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
