/*
 * Stateless composable body, shared as INSTANCE, that draws a circular progress indicator with
 * every parameter at its default unless the composer may skip. Its trace key -1148366016 equals
 * the one ComposableSingletons uses when wrapping it.
 */
package mnp.identification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IdentificationDialogLambda implements Function2 {
    public static final IdentificationDialogLambda INSTANCE = new IdentificationDialogLambda();

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int i = ((Number) flags).intValue();

        // Skips when the low two flag bits equal 2 and skipping is allowed, e.g. flags 2 or 6;
        // flags 0 always renders.
        if ((i & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1148366016, i, -1,
                        "my.beeline.hub.feature.mnp.identification.ComposableSingletons$IdentificationComponentKt.lambda$-1148366016.<anonymous> (IdentificationComponent.kt:86)");
            }
            // 15 leaves all four defaultable parameters at their defaults.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, c, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
