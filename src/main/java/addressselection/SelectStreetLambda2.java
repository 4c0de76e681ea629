/*
 * Draws the same "Select Street" chevron-down icon as SelectStreetLambda1 under a separate key, as
 * a shared composable body wrapped by AddressSelectionSingletons.
 */
package addressselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectStreetLambda2 implements Function2 {
    public static final SelectStreetLambda2 instance = new SelectStreetLambda2();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // When nothing changed and skipping is allowed, the group is skipped and the earlier icon
        // stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key given to this lambda's ComposableLambdaImpl, which
                // ties trace events to this lambda.
                ComposerKt.traceEventStart(-2019612998, changed, -1, "my.beeline.hub.feature.fixmoving.addressselection.ComposableSingletons$AddressSelectionContentKt.lambda$-2019612998.<anonymous> (AddressSelectionContent.kt:205)");
            }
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
            // Ends the trace only when one is running, pairing with the start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
