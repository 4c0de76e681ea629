/*
 * Draws a back-arrow icon. It is a stateless Compose lambda that passes the text Back and the
 * left-outlined arrow to Icon, with the remaining arguments at their defaults. It keeps no state,
 * so one shared instance serves every use.
 */
package syritro.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public static final BackButtonContent instance = new BackButtonContent();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Number) changedValue).intValue();
        // With no inputs, only a forced rerun or a composer that cannot skip makes it draw again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1801664319, intValue, -1, "my.sampleco.android.syritro.features.block.ui.ComposableSingletons$WeldeTecDiagnosticsBlockScreenKt.lambda$1801664319.<anonymous> (WeldeTecDiagnosticsBlockScreen.kt:59)");
            }
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
