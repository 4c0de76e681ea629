/*
 * Stateless composable content that draws the left arrow outlined icon. One shared INSTANCE is
 * wrapped by ComposableSingletons and shown as the navigation icon of the permission denied
 * screen.
 */
package permissiondenied;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MessengerPermissionDeniedLambda
implements Function2 {
    public static final MessengerPermissionDeniedLambda INSTANCE;

    static {
        INSTANCE = new MessengerPermissionDeniedLambda();
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n2 = ((Number)object2).intValue();
        if ((n2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1503452082, n2, -1, "my.beeline.hub.feature.messenger.ui.permissiondenied.ComposableSingletons$MessengerPermissionDeniedFragmentKt.lambda$-1503452082.<anonymous> (MessengerPermissionDeniedFragment.kt:43)");
            }
            // The icon painter is resolved through the composer each time the body runs. The
            // first, second and fourth arguments are null, and 6 and 26 are the fixed masks for
            // this call.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
