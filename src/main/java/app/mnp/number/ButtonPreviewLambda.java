/*
 * A stateless composable body, shared through one instance, that draws a circular progress
 * indicator with default styling. It takes the composer and the caller's changed flags. When those
 * flags allow, it skips the whole group; otherwise it emits the indicator between trace markers
 * that are written only while tracing is active.
 */
package app.mnp.number;

import kotlin.Unit;

import app.designsystem.progressindicator.CircularProgressIndicatorComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ButtonPreviewLambda implements Function2 {
    public static final ButtonPreviewLambda instance = new ButtonPreviewLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer realComposer = (Composer) object;
        int n = ((Number) object2).intValue();
        // If the low two bits of the flags equal 2 and the composer reports it may skip, nothing
        // here needs redrawing, so the group is jumped over.
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1915392653, n, -1,
                        "my.beeline.hub.feature.mnp.number.ComposableSingletons$PhoneNumberScreenKt.lambda$1915392653.<anonymous> (PhoneNumberScreen.kt:89)");
            }
            // The last argument marks all four optional parameters as defaults, so the indicator
            // uses its standard look.
            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, realComposer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
