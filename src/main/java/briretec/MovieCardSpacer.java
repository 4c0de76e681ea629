/*
 * Function2 that calls MovieItemKt.MovieShimmerItem with the modifier, width and height captured
 * at construction and the Composer it is invoked with.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MovieCardSpacer implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;

    public MovieCardSpacer(Modifier modifier, float width, float height, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are rebuilt from the constant 1 on every call, so the changed value given to the
        // constructor or to invoke never reaches MovieShimmerItem.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        MovieItemKt.MovieShimmerItem(this.modifier, this.width, this.height, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
