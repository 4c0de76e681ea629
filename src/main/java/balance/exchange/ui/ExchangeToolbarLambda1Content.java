package balance.exchange.ui;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;
import app.di.function.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.Unit;

/**
 * Toolbar content that draws the left arrow icon.
 */
public final class ExchangeToolbarLambda1Content implements Function2 {
    public static final ExchangeToolbarLambda1Content INSTANCE = new ExchangeToolbarLambda1Content();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h_2 composer = (h_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When nothing changed and the composer can skip, the previous output is reused.
        if (((changed & 3) == 2) && composer.k()) {
            composer.F();
        } else {
            // Tracing calls only run while composition tracing is enabled; start and end must stay
            // paired.
            if (n_2.h()) {
                n_2.l("my.beeline.hub.feature.brarilia.ui.content.exchange.composable.ComposableSingletons$ExchangeToolbarKt.lambda$-1286141986.<anonymous> (ExchangeToolbar.kt:29)", -1286141986, changed, -1);
            }

            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (n_2.h()) {
                n_2.k();
            }
        }

        return Unit.INSTANCE;
    }
}
