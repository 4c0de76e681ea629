/*
 * Draws the outlined left-arrow icon from the design system. It holds no state, so the shared
 * INSTANCE is wrapped once by DeliveryAppBarSingletons into its appBarTitleContent lambda under
 * key -1616973754, the same key this body passes to traceEventStart.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;

public final class AppBarActionsLambda implements kotlin.jvm.functions.Function2 {
    public static final AppBarActionsLambda INSTANCE = new AppBarActionsLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When changed & 3 is 2 and the composer is skipping, the icon from the last pass is kept
        // and nothing is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1616973754, changed, -1, "my.beeline.hub.feature.delivery.components.ComposableSingletons$DeliveryAppBarKt.lambda$-1616973754.<anonymous> (DeliveryAppBar.kt:61)");
        }
        IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
