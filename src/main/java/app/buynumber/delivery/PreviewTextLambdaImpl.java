/*
 * Stateless composable body that draws the cross outlined icon with a null content description and
 * the default modifier and tint. The single INSTANCE is shared through a static ComposableLambda.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;

public final class PreviewTextLambdaImpl implements Function2 {
    public static final PreviewTextLambdaImpl INSTANCE = new PreviewTextLambdaImpl();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changed = ((Number)obj2).intValue();
        // Skips only when the changed bits report no change and the composer allows skipping.
        // Otherwise it draws the icon, wrapped in trace events while tracing is active.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key of the static lambda that wraps this INSTANCE.
                ComposerKt.traceEventStart(1462159989, changed, -1, "my.beeline.hub.feature.buynumber.delivery.ComposableSingletons$DeliveryScreenKt.lambda$1462159989.<anonymous> (DeliveryScreen.kt:304)");
            }

            // Mask 26 (binary 11010) leaves the arguments in positions 1, 3 and 4 at their
            // defaults.
            IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
