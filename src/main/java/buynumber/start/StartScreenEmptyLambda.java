/*
 * Draws the outlined left arrow icon as composable content, skipping when the changed flags and
 * composer allow it. Its single INSTANCE is wrapped as StartScreenSingletons.emptyLambda and
 * passed as the icon content of the start screen's button.
 */
package buynumber.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StartScreenEmptyLambda implements Function2 {
    public static final StartScreenEmptyLambda INSTANCE = new StartScreenEmptyLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1028038480, changed, -1, "my.beeline.hub.feature.buynumber.start.ComposableSingletons$StartScreenKt.lambda$-1028038480.<anonymous> (StartScreen.kt:69)");
            }
            // The mask 26, binary 11010, marks the second, fourth and fifth parameters as
            // defaulted. The leading null and the painter are passed as given.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
