/*
 * Shared composable body that draws the ArrowDefaultLeftOutlined icon through IconKt.Icon, with
 * "Back" as the first argument. SyriTroComposableSingletons wraps INSTANCE in a
 * ComposableLambdaImpl under the same key used here for tracing.
 */
package syritro.recommendations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // reports skipping. A mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 0 always
        // draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1922430347, intValue, -1, "my.beeline.android.syritro.features.recommendations.ComposableSingletons$SyriTroRecommendationsScreenKt.lambda$-1922430347.<anonymous> (SyriTroRecommendationsScreen.kt:44)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
