/*
 * Draws a loading placeholder with the stored modifier as a Compose callback: kind 0 draws
 * ServiceGridShimmerItem and any other kind draws ProfileLoadingScreen. Both branches build the
 * changed mask from updateChangedFlags(1), not from the incoming value.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.forte.ui.ProfileLoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class BoxLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The changed argument is ignored; invoke passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public BoxLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing 0 fills the last int argument of ServiceGridShimmerItem;
                // ComposableSingletons calls it with a null modifier and 1 there instead.
                ServiceGridItemKt.ServiceGridShimmerItem(modifier, composer, t, 0);
                return Unit.INSTANCE;
            }
            default: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                // Non-zero kinds need a Modifier.Companion in modifier, or this cast throws
                // ClassCastException.
                ProfileLoadingScreenKt.ProfileLoadingScreen((Modifier.Companion) modifier, composer, t);
                return Unit.INSTANCE;
            }
        }
    }
}
