/*
 * Draws the left-arrow back icon with the "Back" description. A single shared instance is wrapped
 * once in the services singletons and reused as the content of the services screen's back button.
 */
package weldetec.services;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Draws the icon unless the low two bits of changed equal 2 and the composer can skip, in
        // which case it jumps to the end of the group.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-507085136, changed, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.services.ComposableSingletons$WeldeTecServicesScreenKt.lambda$-507085136.<anonymous> (WeldeTecServicesScreen.kt:57)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
