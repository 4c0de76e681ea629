/*
 * Outer composable for the quick actions panel. It passes the polling controller's getState()
 * result and the composer to Y2.b_2.a, then hands the returned holder to DorteDorCategoriesContent
 * and renders that content inside Theme.AppTheme.
 */
package app.ui.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import app.designsystem.theme.Theme;
import kotlin.Unit;

public final class DorteDorCategoriesScreen implements uf.p_2 {
    public final FavoritesFragment fragment;

    public DorteDorCategoriesScreen(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.velviViaServices.categories.DorteDorServiceCategoriesFragment.initOneClickActions.<anonymous> (DorteDorServiceCategoriesFragment.kt:176)", -1437736107, changed, -1);
            }
            final FavoritesFragment fragment = this.fragment;
            // getPollingController() is called here and again in the inner content, so both calls
            // must return the same controller for the shown state and the handled actions to
            // match.
            h0_2 state = Y2.b_2.a(fragment.getPollingController().getState(), composer);
            // The key 105561038 must match the one used inside DorteDorCategoriesContent; 384 and 3
            // are the changed and default flags passed to AppTheme.
            Theme.AppTheme(null, null, L0.e_2.c(105561038, composer, new DorteDorCategoriesContent(fragment, state)), composer, 384, 3);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
