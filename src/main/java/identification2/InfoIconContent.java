/*
 * Draws the R.drawable.ic_info icon with no description or modifier, as a stateless Compose
 * content lambda. The single INSTANCE is wrapped into UserDataInfoSingletons.infoIconLambda, so
 * every use shares one object.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import designsystem.icon.IconKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class InfoIconContent implements Function2 {

    public static final InfoIconContent INSTANCE = new InfoIconContent();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // Skipping needs both the low two bits of $changed equal to 2 and a skipping composer.
        // Tracing start and end are gated on the same isTraceInProgress check.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135871890, $changed, -1, "my.beeline.hub.identification.selfservice.ComposableSingletons$UserDataInfoKt.lambda$2135871890.<anonymous> (UserDataInfo.kt:378)");
            }
            // painterResource is resolved through the composer on each drawn pass rather than kept
            // in a field, since the class holds no state.
            IconKt.Icon(null, null, null, PainterResources_androidKt.painterResource(R.drawable.ic_info, $composer, 0), 0L, $composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
