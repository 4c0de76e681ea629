/*
 * Re-renders ServicesShowcaseShimmerLayout with the stored modifier as a Compose callback, turning
 * size into the changed mask and passing flags as the last int argument.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final Modifier modifier;
    public final int size;
    public final int flags;

    public SpacerLambda(Modifier modifier, int size, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is added to size before RecomposeScopeImplKt.t, for example size 6 becomes 7.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.size | 1);
        // The layout is named by its full package, not the ServicesShowcaseLayoutKt of this
        // package that ImmutableListLambda calls; changedObj is only type-checked.
        my.beeline.hub.ui.showcase.feature.services.ui.ServicesShowcaseLayoutKt.ServicesShowcaseShimmerLayout(this.modifier, composer, t, this.flags);
        return Unit.INSTANCE;
    }
}
