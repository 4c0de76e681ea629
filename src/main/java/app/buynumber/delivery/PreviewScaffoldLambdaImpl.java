package app.buynumber.delivery;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import app.di.function.Function2;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

/**
 * Shows a progress indicator with all defaults; the default mask 31 leaves every optional
 * parameter at its default.
 */
public final class PreviewScaffoldLambdaImpl implements Function2 {
    public static final PreviewScaffoldLambdaImpl INSTANCE = new PreviewScaffoldLambdaImpl();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h_2 composer = (h_2)obj;
        int changed = ((Number)obj2).intValue();
        // Skips when nothing changed and skipping is allowed; otherwise composes the body.
        if ((changed & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.buynumber.delivery.ComposableSingletons$DeliveryScreenKt.lambda$-1361088669.<anonymous> (DeliveryScreen.kt:100)", -1361088669, changed, -1);
            }

            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }

}
