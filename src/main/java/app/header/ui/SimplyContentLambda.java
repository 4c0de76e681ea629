/*
 * Stateless composable body, shared through INSTANCE, that draws one icon. It loads a painter from
 * a drawable resource, builds a modifier with SizeKt.n, reads the app colors and passes the label
 * primary color to IconKt.Icon. SimplyContentSingletons wraps INSTANCE in a ComposableLambdaImpl
 * under the same key as this body's trace event.
 */
package app.header.ui;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import kotlin.Unit;
import designsystem.icon.IconKt;
import theme.AppThemeKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class SimplyContentLambda implements Function2 {
    public static final SimplyContentLambda INSTANCE = new SimplyContentLambda();

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // When the low two bits of the changed mask are 2 (for example with 2 or 6) and the
        // composer allows skipping, nothing is emitted and the previous output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-788651887, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.simply.ComposableSingletons$SimplyContentKt.lambda$-788651887.<anonymous> (SimplyContent.kt:72)");
        }
        // The painter is resolved through the composer, so it is looked up on each non-skipped
        // composition rather than held by the singleton.
        Painter painterResource = PainterResources_androidKt.painterResource(2131231965, composer, 0);
        Modifier iconModifier = SizeKt.n(Modifier.Companion, 24);
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        // The tint comes from the AppThemeKt.getLocalAppColors() composition local, so it follows whichever
        // theme is provided above.
        MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        IconKt.Icon(null, iconModifier, painterResource, null, mainColors.getLabel().getPrimary(), composer, 54, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
