/*
 * Static composable body that SearchWidgetComposables wraps as SearchLambda1. It looks up a string
 * resource and gets a dn.g_2 object by passing ButtonStyles.defaultStyle to composer.m. It then
 * hands the text, BaseColors.textPrimary and that object's f member to Ym.d_2.b. The same skip and
 * trace guards as the other bodies here apply.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.theme.ButtonStyles;

import kotlin.jvm.functions.Function2;

import gf.A_2;

public final class SearchLambda1Content implements Function2 {
    public static final SearchLambda1Content Instance = new SearchLambda1Content();

    public SearchLambda1Content() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$SearchWidgetKt.lambda$-310796204.<anonymous> (SearchWidget.kt:35)", -310796204, changedFlags, -1);
            }

            String text = bc.b_2.p(composer, 2132018687);
            composer.N(379564860);
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)", 379564860, 0, -1);
            }
            // The cast to dn.g_2 must hold for whatever this key yields, or composition stops with
            // a ClassCastException.
            final dn.g_2 typography = (dn.g_2) composer.m(ButtonStyles.defaultStyle);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }

            composer.H();
            // Unlike DialogLambda2, no modifier is passed (null), and the flag arguments are 0 and
            // 55290 instead of 48 and 55288.
            Ym.d_2.b(text, null, designsystem.tabs.BaseColors.textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.f, composer, 0, 3120, 55290);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
