/*
 * Draws a downward-chevron icon labelled "Select Street" as a composable body;
 * AddressSelectionSingletons wraps one shared instance under its own key.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectStreetLambda1 implements Function2 {
    public static final SelectStreetLambda1 instance = new SelectStreetLambda1();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // Skips emitting when the caller reports no change and the composer allows skipping,
        // leaving the icon from the last composition in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1695948281, changed, -1, "my.beeline.hub.feature.fixmoving.addressselection.ComposableSingletons$AddressSelectionContentKt.lambda$-1695948281.<anonymous> (AddressSelectionContent.kt:174)");
            }
            // Same arguments as in SelectStreetLambda2; the two differ only in key and trace text.
            IconKt.Icon(
                    "Select Street",
                    null,
                    ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(composer, 0),
                    null,
                    0L,
                    composer,
                    6,
                    26
            );
            // Trace end mirrors the guarded start, so both are emitted only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
