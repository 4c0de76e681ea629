/*
 * Function2 that calls MoviesLayoutKt.MoviesLayout with the movies, click callback, modifier and
 * spacing captured at construction, and the Composer it is invoked with.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies;

public final class MoviesLayoutContent implements Function2 {
    public final Movies movies;
    public final Function1 onClick;
    public final Modifier modifier;
    public final float spacing;
    /**
     * Not passed to MoviesLayout as a parameter; invoke uses it only as the base of the changed
     * flags.
     */
    public final int columns;

    public MoviesLayoutContent(Movies movies, Function1 onClick, Modifier modifier, float spacing, int columns) {
        this.movies = movies;
        this.onClick = onClick;
        this.modifier = modifier;
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored value is ORed with 1 before updateChangedFlags, so the low bit is always set;
        // for example 6 becomes 7 and 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.columns | 1);
        MoviesLayoutKt.MoviesLayout(this.movies, this.onClick, this.modifier, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
