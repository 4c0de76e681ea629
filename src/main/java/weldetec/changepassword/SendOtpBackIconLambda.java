/*
 * Singleton composable for the send-OTP step's back icon. It draws the same left arrow labelled
 * "Back" as the new-password icon, skips when Compose has no changes for it, and emits trace
 * events only when tracing is active.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import kotlin.Unit;

public final class SendOtpBackIconLambda implements Function2 {
    /**
     * The shared instance; ComposableSingletons wraps it as sendOtpBackIcon with the same key that
     * this class passes to traceEventStart.
     */
    public static final SendOtpBackIconLambda INSTANCE = new SendOtpBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The skip path needs both conditions; a forced or changed call always redraws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1439222277, intValue, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword.ComposableSingletons$WeldeTecChangePasswordScreenKt.lambda$1439222277.<anonymous> (WeldeTecChangePasswordScreen.kt:87)");
            }
            IconKt.Icon("Back", null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
