package dalnovia.ui;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;

import app.designsystem.navbar.TopAppBarKt;
import buynumber.start.StartScreenContentLambda;

import gf.A_2;

import app.di.function.p_2;

/**
 * Builds the top app bar, with the title drawn from state and a second slot built from the
 * component.
 */
public final class MainScreenContentLambda implements p_2 {
    public final h0_2 state;
    public final DefaultQuareTecMainComponent component;

    public MainScreenContentLambda(h0_2 state, DefaultQuareTecMainComponent component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous> (QuareTecMainScreen.kt:38)", 833877919, intValue, -1);
            }
            // The keys given to each content slot must stay stable across recompositions, or the
            // slot contents are rebuilt.
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(1632782908, composer, new TypographyContentLambda(this.state)), null, L0.e_2.c(-1575224838, composer, new StartScreenContentLambda(1, this.component)), null, 0L, 0L, 0.0f, composer, 390, 122);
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
