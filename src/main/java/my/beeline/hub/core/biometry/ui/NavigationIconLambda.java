/*
 * Composable body, shared through INSTANCE, that draws the icon from
 * ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined with a null content description.
 * BiometryComposableSingletons wraps it as navigationIcon, which BiometryCloseContent places
 * inside its icon button. Trace events surround the drawing only while a trace is in progress.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NavigationIconLambda implements Function2 {
    public static final NavigationIconLambda INSTANCE = new NavigationIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Same rule as the other lambdas: low bits equal to 2 with composer.getSkipping() true means only
        // composer.skipToGroupEnd() runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-513037675, changed, -1, "my.beeline.hub.core.biometry.ui.ComposableSingletons$AbstractBiometryFragmentKt.lambda$-513037675.<anonymous> (AbstractBiometryFragment.kt:211)");
            }
            // The trailing flags 6 and 26 match those BackButtonLambda passes; only the
            // description and the icon differ.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
