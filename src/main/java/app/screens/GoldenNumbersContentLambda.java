package app.screens;

import androidx.compose.runtime.h0_2;
import app.designsystem.navbar.TopAppBarKt;
import gf.A_2;

/**
 * Top bar content for the golden numbers screen, built from the state holder and the component.
 */
public final class GoldenNumbersContentLambda implements uf.p_2 {
    public final h0_2 state;
    public final GoldenNumbersComponentImpl component;

    public GoldenNumbersContentLambda(h0_2 state, GoldenNumbersComponentImpl goldenNumbersComponentImpl) {
        this.state = state;
        this.component = goldenNumbersComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.k()) {
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.l("my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen.<anonymous> (GoldenNumbersScreen.kt:53)", 1051126354, intValue, -1);
            }
            // Title and navigation slots are wrapped with fixed keys so Compose can keep them
            // across recompositions; the navigation slot reuses branch 0 of ScreenContentLambda.
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(-236672747, composer, new GoldenNumbersListContent(this.state)), null, L0.e_2.c(47312791, composer, new ScreenContentLambda(0, this.component)), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.k();
            }
        } else {
            composer.F();
        }
        return A_2.a;
    }
}
