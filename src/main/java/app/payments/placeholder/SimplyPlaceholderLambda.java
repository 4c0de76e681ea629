package app.payments.placeholder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;

import app.di.function.Function2;

public final class SimplyPlaceholderLambda implements Function2 {
    public final PlaceholderComponent params;

    public SimplyPlaceholderLambda(PlaceholderComponent placeholderComponent) {
        this.params = placeholderComponent;
    }

    @Override // app.di.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no argument changed, so a skipping composer jumps past the
        // group without rendering.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.ui.velviViaServices.categories.simply.placeholder.SimplyPlaceholderFragment.onCreateView.<anonymous>.<anonymous> (SimplyPlaceholderFragment.kt:53)", -372281399, intValue, -1);
            }
            // Renders from the captured PlaceholderComponent with a null second argument and
            // changed flags 0.
            SimplyPlaceholderComposables.SimplyPlaceholderContent(this.params, null, composer, 0);
            if (n_2.h()) {
                n_2.k();
            }
        }
        return Unit.INSTANCE;
    }
}
