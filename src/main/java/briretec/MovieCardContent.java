/*
 * Function2 that calls MovieItemKt.MovieItem with the movie, click callback, modifier, width and
 * height captured at construction, plus the Composer it is invoked with.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie;

public final class MovieCardContent implements Function2 {
    public final Movie movie;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float width;
    public final float height;

    /**
     * The changed argument is not stored.
     */
    public MovieCardContent(Movie movie, Function0 onClick, Modifier modifier, float width, float height, int changed) {
        this.movie = movie;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is only cast. MovieItem always receives the flags from
        // updateChangedFlags(1), whose low bit Compose reads as a forced call, and a trailing 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        MovieItemKt.MovieItem(this.movie, this.onClick, this.modifier, this.width, this.height, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
