/*
 * Draws a back-arrow icon with the description "Back" as a stateless Compose content lambda. The
 * one shared INSTANCE is wrapped by UserDataInfoSingletons into backButtonLambda, which
 * ContentScaffold passes as its icon button content.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {

    public static final BackButtonContent INSTANCE = new BackButtonContent();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // Drawing is skipped only when the low two bits of $changed equal 2 and the composer is
        // skipping. traceEventStart and traceEventEnd are both gated on isTraceInProgress, so they
        // stay paired.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-559049328, $changed, -1, "my.beeline.hub.identification.selfservice.ComposableSingletons$UserDataInfoKt.lambda$-559049328.<anonymous> (UserDataInfo.kt:302)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined($composer, 0), null, 0L, $composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
