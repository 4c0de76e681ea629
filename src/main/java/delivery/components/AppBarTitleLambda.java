package delivery.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;

/**
 * Stateless slot drawing the cross icon; it captures nothing, so one shared instance is used.
 */
public final class AppBarTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final AppBarTitleLambda INSTANCE = new AppBarTitleLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Unchanged inputs with a skippable composer end the call without redrawing the icon.
        if ((changed & 3) == 2 && composer.k()) {
            composer.F();
            return Unit.INSTANCE;
        }
        // Trace key -1987754877 matches the key this lambda is constructed with in
        // DeliveryAppBarSingletons.
        if (n_2.h()) {
            n_2.l("my.beeline.hub.feature.delivery.components.ComposableSingletons$DeliveryAppBarKt.lambda$-1987754877.<anonymous> (DeliveryAppBar.kt:47)", -1987754877, changed, -1);
        }
        IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
        if (n_2.h()) {
            n_2.k();
        }
        return Unit.INSTANCE;
    }
}
