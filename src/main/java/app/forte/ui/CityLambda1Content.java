package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import B1.M_2;

import theme.AppTheme;

import app.di.function.p_2;

import gf.A_2;

public final class CityLambda1Content implements p_2 {
    public static final CityLambda1Content Instance;

    static {
        Instance = new CityLambda1Content();
    }

    public CityLambda1Content() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer)obj;
        int changedFlags = ((Number)obj2).intValue();
        // Skips drawing when the flags report no change and the composer allows skipping.
        if((changedFlags & 3) != 2 || !composer.k()) {
            if(ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$SelectCityScreenKt.lambda$-1961911136.<anonymous> (SelectCityScreen.kt:35)", -1961911136, changedFlags, -1);
            }
            String title = bc.b_2.p(composer, 2132018709);
            M_2 textStyle = AppTheme.typography(composer, 0).body;
            // The title is drawn in the body style with the primary text color; the other
            // arguments keep their defaults.
            Ym.d_2.b(title, null, AppTheme.colors(composer, 0).text.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 0xFFFA);
            if(ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        else {
            composer.F();
        }
        return A_2.a;
    }
}
