/*
 * Draws a CircularProgressIndicator with every optional setting at its default. One shared
 * INSTANCE is wrapped by ComposableSingletons as previewLambda under the same key this body traces
 * with.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class PreviewContentLambda implements Function2 {
    /**
     * Stateless, so a single instance covers every use.
     */
    public static final PreviewContentLambda INSTANCE = new PreviewContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        // When nothing changed and the composer is skipping, the indicator is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(605759350, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.ComposableSingletons$B2BServiceDescriptionContentKt.lambda$605759350.<anonymous> (B2BServiceDescriptionContent.kt:97)");
            }
            // 15 leaves all four optional parameters at their defaults.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
