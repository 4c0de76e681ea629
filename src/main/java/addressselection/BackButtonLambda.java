/*
 * Draws the back-arrow icon, labelled "Back", as a composable body that takes the composer and
 * change flags; AddressSelectionSingletons wraps its single shared instance.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda instance = new BackButtonLambda();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // When the caller reports no change and the composer is skipping, the icon is left as it
        // was last drawn instead of being emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by the same check, so a trace opened here is
            // closed after the icon.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(717149774, changed, -1, "my.beeline.hub.feature.fixmoving.addressselection.ComposableSingletons$AddressSelectionContentKt.lambda$717149774.<anonymous> (AddressSelectionContent.kt:71)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
