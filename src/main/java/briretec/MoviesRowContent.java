/*
 * Composable content lambda for a movies row: it builds content padding and item spacing from
 * shared constants, remembers an items lambda made from the movies and click callback, and passes
 * both to e_2.b. The items lambda is stored in the composer's slot table inside a replace group.
 * It is recreated only when movies changes by equality or onClick changes by identity, so
 * recomposition with the same inputs reuses the same instance.
 */
package briretec;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.fmc.constructor2.DelegatingFunction1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import l0.b_2;
import l0.b_2$j;
import l0.f0_2;
import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies;
import n0.e_2;
import showcase3.ShowcaseProductContent;

public final class MoviesRowContent implements Function2 {
    public final  Movies movies;
    public final Function1<ClickData, Unit> onClick;

    public MoviesRowContent(Movies movies, Function1<? super ClickData, Unit> onClick) {
        this.movies = movies;
        this.onClick = (Function1<ClickData, Unit>) onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed and the composer may skip: jump over the group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-65904538, changed, -1, "my.beeline.hub.design.component.showcase.briretec.MoviesLayout.<anonymous> (MoviesLayout.kt:44)");
            }
            f0_2 contentPadding = PaddingKt.a(ShowcaseProductContent.horizontalPadding, 0.0f, 2);
            b_2$j alignment = b_2.a;
            // Item spacing comes from MoviesLayoutKt.SectionPadding; the padding above is built by
            // passing the showcase horizontal padding and 0 to PaddingKt.a.
            b_2.i_2 arrangement = b_2.g(MoviesLayoutKt.SectionPadding);
            composer.startReplaceGroup(-1633490746);
            Movies movies = this.movies;
            boolean moviesChanged = composer.changed(movies);
            Function1<ClickData, Unit> onClick = this.onClick;
            // Both comparisons must run on every composition because each uses a composer slot;
            // the single bar stops the second from being short-circuited.
            boolean invalid = moviesChanged | composer.changedInstance(onClick);
            Object itemsContent = composer.rememberedValue();
            // Rebuild the remembered items lambda only when its inputs changed
            if (invalid || itemsContent == Composer.Companion.getEmpty()) {
                // DelegatingFunction1 captures movies, onClick and the constant 7; movies and
                // onClick are the same inputs that decide whether it is rebuilt.
                itemsContent = new DelegatingFunction1(movies, 7, onClick);
                composer.updateRememberedValue(itemsContent);
            }
            composer.endReplaceGroup();
            e_2.b(null, null, contentPadding, arrangement, null, null, false, null, (Function1) itemsContent, composer, 24960, 491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
