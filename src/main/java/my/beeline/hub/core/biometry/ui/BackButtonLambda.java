/*
 * Composable body, shared through INSTANCE, that draws the icon from
 * CrossDefaultOutlinedIcon.getCrossDefaultOutlined with the content description "Back". When the
 * low two bits of changed equal 2 and the composer is skipping, it only skips to the group end.
 * Trace events wrap the drawing only while a trace is in progress.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.CrossDefaultOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
    /**
     * BiometryComposableSingletons wraps this one instance, and the class keeps no state.
     */
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2135389880, changed, -1, "my.beeline.hub.core.biometry.ui.ComposableSingletons$AbstractBiometryFragmentKt.lambda$2135389880.<anonymous> (AbstractBiometryFragment.kt:199)");
            }
            IconKt.Icon("Back", null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
