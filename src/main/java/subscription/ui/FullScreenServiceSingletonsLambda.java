/*
 * Stateless composable lambda that draws the left-arrow outlined icon with default placement and
 * tint. Its single INSTANCE is wrapped by FullScreenServiceSingletons.contentLambda.
 */
package subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullScreenServiceSingletonsLambda implements Function2 {
    /**
     * Only instance; the class has no fields, so one shared object is enough.
     */
    public static final FullScreenServiceSingletonsLambda INSTANCE = new FullScreenServiceSingletonsLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // When no input changed and skipping is allowed, the icon from the last composition is
        // kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(228121063, i, -1, "my.beeline.hub.feature.subscription.ui.ComposableSingletons$FullScreenServiceContentKt.lambda$228121063.<anonymous> (FullScreenServiceContent.kt:40)");
            }
            IconKt.Icon(null, null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
