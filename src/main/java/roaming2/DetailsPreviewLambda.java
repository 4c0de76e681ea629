/*
 * Renders a single left-arrow outline icon through IconKt.Icon as a stateless composable body,
 * shared through INSTANCE, which ComposableSingletons wraps.
 */
package roaming2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import kotlin.Unit;

public final class DetailsPreviewLambda implements Function2 {
    public static final DetailsPreviewLambda INSTANCE = new DetailsPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int iIntValue = ((Number) i).intValue();
        // Only the low two bits of the flags decide skipping. A value of 2 with a skipping
        // composer jumps to the group end and draws nothing, while 0 or 3, for example, always
        // draws.
        if ((iIntValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The start and end of the trace are each guarded by the same check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1950983499, iIntValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.ComposableSingletons$B2BRoamingDetailsScreenContentKt.lambda$1950983499.<anonymous> (B2BRoamingDetailsScreenContent.kt:87)");
            }
            IconKt.Icon(null, null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer2, 0), 0L, composer2, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
