package dalnovia.ui;

import B1.M_2;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;

import app.designsystem.text.TextKt;
import app.designsystem.theme.Typography;
import app.designsystem.theme.TypographyKt;

import gf.A_2;

import app.di.function.p_2;

/**
 * Draws the top bar title from the current localization in the shared state, using the theme's
 * display4 style.
 */
public final class TypographyContentLambda implements p_2 {
    public final h0_2 state;

    public TypographyContentLambda(h0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping;
        // otherwise the previous output is kept.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous>.<anonymous> (QuareTecMainScreen.kt:40)", 1632782908, intValue, -1);
            }
            // The state is read on each run, so a new localization shows up at the next
            // recomposition.
            QuareTecMainComponent.State.Localization localization = ((QuareTecMainComponent.State) this.state.getValue()).localization;
            // Reads the theme typography from its composition local
            composer.N(379564860);
            if (n_2.h()) {
                n_2.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)", 379564860, 0, -1);
            }
            Typography typography = (Typography) composer.m(TypographyKt.LocalTypography);
            if (n_2.h()) {
                n_2.k();
            }
            // Closes the group that was opened for the typography read; opens and closes must stay
            // balanced.
            composer.H();
            M_2 style = typography.display4;
            TextKt.Text(localization.topBarTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            if (n_2.h()) {
                n_2.k();
                return A_2.a;
            }
            return A_2.a;
        }
        composer.F();
        return A_2.a;
    }
}
