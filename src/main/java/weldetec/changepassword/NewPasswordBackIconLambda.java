/*
 * Singleton composable that draws the left-arrow back icon with the description "Back". It skips
 * itself when Compose reports no changes, and it wraps the drawing in trace events only while
 * tracing is on.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import kotlin.Unit;

public final class NewPasswordBackIconLambda implements Function2 {
    /**
     * The single shared instance, which ComposableSingletons wraps as newPasswordBackIcon.
     */
    public static final NewPasswordBackIconLambda INSTANCE = new NewPasswordBackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // (intValue & 3) == 2 together with a skipping composer means nothing changed, so the icon
        // is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-358976274, intValue, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword.ComposableSingletons$WeldeTecChangePasswordScreenKt.lambda$-358976274.<anonymous> (WeldeTecChangePasswordScreen.kt:101)");
            }
            IconKt.Icon("Back", null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), 0L, composer, 6, 22);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
