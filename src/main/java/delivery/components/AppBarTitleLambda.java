/*
 * Draws the outlined cross icon from the design system. It holds no state, so one shared INSTANCE
 * serves all uses; DeliveryAppBarSingletons wraps it under key -1987754877, the same key this body
 * gives traceEventStart.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;

public final class AppBarTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final AppBarTitleLambda INSTANCE = new AppBarTitleLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A skipping composer with changed & 3 equal to 2 keeps the earlier icon; any other bit
        // pattern draws it again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1987754877, changed, -1, "my.beeline.hub.feature.delivery.components.ComposableSingletons$DeliveryAppBarKt.lambda$-1987754877.<anonymous> (DeliveryAppBar.kt:47)");
        }
        IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
