/*
 * Compose content that draws the left arrow icon through IconKt.Icon, passing the arrow painter as
 * its fourth argument with a 0L color and flags 6 and 22. The class holds no state, so one shared
 * INSTANCE serves every caller; invoke takes the Composer and the changed flags as a two-argument
 * Kotlin function and returns Unit.
 */
package app.roaming.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-590369322, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.connected.ComposableSingletons$B2BConnectedRoamingServiceDetailsScreenContentKt.lambda$-590369322.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:56)");
            }
            IconKt.Icon(null, null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            // Ends the trace only if tracing is on, so it stays paired with the start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
