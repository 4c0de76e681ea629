package balance.exchange.ui;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;
import app.di.function.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.InfoCircleOutlinedIcon;
import kotlin.Unit;

/**
 * Toolbar content that draws the info circle icon.
 */
public final class ExchangeToolbarLambda2Content implements Function2 {
    public static final ExchangeToolbarLambda2Content INSTANCE = new ExchangeToolbarLambda2Content();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h_2 composer = (h_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips recomposition when the changed bits show nothing to redraw and skipping is
        // allowed.
        if (((changed & 3) == 2) && composer.k()) {
            composer.F();
        } else {
            // The begin and end trace calls are paired under the same enabled check.
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.brarilia.ui.content.exchange.composable.ComposableSingletons$ExchangeToolbarKt.lambda$430575373.<anonymous> (ExchangeToolbar.kt:37)", 430575373, changed, -1);
            }

            IconKt.Icon(null, null, InfoCircleOutlinedIcon.getInfoCircleOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (n_2.h()) {
                n_2.k();
            }
        }

        return Unit.INSTANCE;
    }
}
