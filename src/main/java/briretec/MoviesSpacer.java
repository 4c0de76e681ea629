/*
 * Function2 that, given a Composer, calls MoviesLayoutKt.MoviesShimmerLayout with the stored
 * Modifier.Companion and spacing.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoviesSpacer implements Function2 {
    public final Modifier.Companion modifier;
    public final float spacing;

    /**
     * The changed argument is not kept; invoke always passes updateChangedFlags(1), whose low bit
     * Compose treats as a forced call, so MoviesShimmerLayout runs regardless of earlier flags.
     */
    public MoviesSpacer( Modifier.Companion modifier, float spacing, int changed) {
        this.modifier = modifier;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        MoviesLayoutKt.MoviesShimmerLayout(this.modifier, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
