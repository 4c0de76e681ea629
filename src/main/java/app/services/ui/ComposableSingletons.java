package app.services.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import gf.A_2;

import app.di.function.q_2;

/**
 * Keeps one shared composable lambda for the services shimmer, so it is not recreated per
 * composition.
 */
public final class ComposableSingletons {
    public static final L0.b_2 servicesLayoutLambda;

    public static final class Instance implements q_2 {
        public static final Instance instance = new Instance();

        @Override
        public final Object invoke(Object scope, Object composerObj, Object changedObj) {
            ((Number) scope).intValue();
            Composer composer = (Composer) composerObj;
            int changedValue = ((Number) changedObj).intValue();
            // nothing changed and the composer may skip this group
            if ((changedValue & 0x11) == 16 && composer.k()) {
                composer.F();
            } else {
                // Trace markers are emitted only while tracing is on, and start and end must stay
                // paired.
                if (n_2.h()) {
                    n_2.l("my.beeline.hub.ui.showcase.feature.services.ui.ComposableSingletons$ServicesShowcaseLayoutKt.lambda$-2085087509.<anonymous> (ServicesShowcaseLayout.kt:88)", -2085087509, changedValue, -1);
                }
                ServiceGridItemKt.ServiceGridShimmerItem(null, composer, 0);
                if (n_2.h()) {
                    n_2.k();
                }
            }
            return A_2.a;
        }
    }

    static {
        Instance instance = Instance.instance;
        // The key -2085087509 must match the one passed to the trace call above.
        servicesLayoutLambda = new L0.b_2(-2085087509, instance, false);
    }
}
