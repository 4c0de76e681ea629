/*
 * Stateless singleton composable body that draws the outlined left-arrow icon. It skips the work
 * when the composer allows it, and it wraps the draw in trace events only while tracing is active.
 */
package balance.exchange.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.Unit;

public final class ExchangeToolbarBackIconContent implements Function2 {
    public static final ExchangeToolbarBackIconContent INSTANCE = new ExchangeToolbarBackIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two change bits equal 2 and the composer is skipping, the icon call is
        // skipped and the composer jumps to the end of this group.
        if (((changed & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one ExchangeToolbarComposableSingletons uses for backIcon.
                ComposerKt.traceEventStart(-1286141986, changed, -1, "my.beeline.hub.feature.brarilia.ui.content.exchange.composable.ComposableSingletons$ExchangeToolbarKt.lambda$-1286141986.<anonymous> (ExchangeToolbar.kt:29)");
            }

            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
