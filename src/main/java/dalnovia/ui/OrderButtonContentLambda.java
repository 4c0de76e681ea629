package dalnovia.ui;

import adduser.BackClickReference;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;

import gf.A_2;

import app.di.function.p_2;

/**
 * Draws the main bottom bar and wires its button to the component's onOrder.
 */
public final class OrderButtonContentLambda implements p_2 {
    public final h0_2 state;
    public final DefaultQuareTecMainComponent component;

    public OrderButtonContentLambda(h0_2 state, DefaultQuareTecMainComponent component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The flag check is the same as in the other content classes: the body is skipped only
        // when bits equal 2 and skipping is allowed.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous> (QuareTecMainScreen.kt:56)", 418551102, intValue, -1);
            }
            QuareTecMainComponent.State.Localization localization = ((QuareTecMainComponent.State) this.state.getValue()).localization;
            composer.N(5004770);
            DefaultQuareTecMainComponent defaultQuareTecMainComponent = this.component;
            // The cached callback is reused across recompositions, so a click always reaches the
            // current component and no new reference is allocated each pass.
            boolean changed = composer.A(defaultQuareTecMainComponent);
            Object rememberedValue = composer.y();
            // Recreates the order callback only when the component changes
            if (changed || rememberedValue == h_2.a_2.a) {
                rememberedValue = new BackClickReference(0, defaultQuareTecMainComponent, QuareTecMainComponent.class, "onOrder", "onOrder()V", 0, 2);
                composer.r(rememberedValue);
            }
            Bf.g_2 reference = (Bf.g_2) rememberedValue;
            // Ends the group opened above; it must stay paired with the open call in every path.
            composer.H();
            QuareTecScreenKt.mainBottomBar(localization, (uf.a_2) reference, null, composer, 0);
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
