/*
 * Function2 that calls MoviesLayoutKt.MoviesLayout with the captured movies, click callback and
 * spacing, Modifier.Companion in place of a modifier, and the Composer it is invoked with.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies;

public final class MoviesLayoutDefault implements Function2 {
    public final Movies movies;
    public final Function1 onClick;
    public final float spacing;
    public final int columns;

    public MoviesLayoutDefault(Movies movies, Function1 onClick, float spacing, int columns) {
        this.movies = movies;
        this.onClick = onClick;
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from columns with the low bit forced on, so 0 becomes 1 and 4 becomes 5; the
        // changed value given to invoke is only cast and then discarded.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.columns | 1);
        MoviesLayoutKt.MoviesLayout(this.movies, this.onClick, Modifier.Companion, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
