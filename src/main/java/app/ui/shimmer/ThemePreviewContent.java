/*
 * Innermost theme lambda. Unless the flags allow skipToGroupEnd, it invokes ScreenLambdas.content
 * with flags 0 between trace start and end. It traces under key 86670760, the key
 * ThemeLocalsContent creates it with.
 */
package app.ui.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import app.hitter.screen.ScreenLambdas;
import kotlin.Unit;

public final class ThemePreviewContent implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer m = (Composer) p1;
        int n = ((Number) p2).intValue();
        if ((n & 3) == 2 && m.getSkipping()) {
            m.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86670760, n, -1, "kz.alnevia.uikit.theme.AlneviaMusicTheme.<anonymous>.<anonymous>.<anonymous> (AlneviaMusicTheme.kt:47)");
            }
            ScreenLambdas.content.invoke(m, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
