/*
 * Stateless singleton composable body that draws the outlined info-circle icon. It uses the same
 * skip check and the same optional tracing as the back-icon content.
 */
package balance.exchange.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.InfoCircleOutlinedIcon;
import kotlin.Unit;

public final class ExchangeToolbarInfoIconContent implements Function2 {
    /**
     * The one shared instance, which ExchangeToolbarComposableSingletons wraps as infoIcon.
     */
    public static final ExchangeToolbarInfoIconContent INSTANCE = new ExchangeToolbarInfoIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer is skipping, the icon call is skipped and
        // the composer moves to the group end.
        if (((changed & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(430575373, changed, -1, "my.beeline.hub.feature.brarilia.ui.content.exchange.composable.ComposableSingletons$ExchangeToolbarKt.lambda$430575373.<anonymous> (ExchangeToolbar.kt:37)");
            }

            // The icon comes from getInfoCircleOutlined with the same composer; every other
            // argument is fixed.
            IconKt.Icon(null, null, InfoCircleOutlinedIcon.getInfoCircleOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
