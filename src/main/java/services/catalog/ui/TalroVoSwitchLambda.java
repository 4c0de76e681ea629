/*
 * Composable lambda that draws, with the captured modifier, either FirstNameContent for index 0 or
 * a game shimmer placeholder for any other index. It returns Unit.
 */
package services.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import showcase.games.ui.GameItemKt;

public final class TalroVoSwitchLambda implements Function2 {
    public final Modifier $modifier;
    /**
     * Chooses the target in invoke. Any value other than 0, including negative ones, draws the
     * shimmer.
     */
    public final int index;

    // The changed flags in i are not kept; both composables are called with flags 1.
    public TalroVoSwitchLambda(Modifier modifier, int i, int i2) {
        this.index = i2;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        // The second argument of invoke, the caller's changed flags, is ignored. Only the stored
        // index decides the branch.
        switch (index) {
            case 0:
                FirstNameLambda.FirstNameContent(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                GameItemKt.GameShimmerItem(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
