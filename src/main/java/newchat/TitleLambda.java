/*
 * Singleton composable content that draws the magnifying glass icon, tinted with the secondary
 * label color of the app colors provided to the composition, and wrapped by
 * NewChatComposables.titleLambda.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.designsystem.icons.MagnifyGlassDefaultIcon;
import designsystem.icon.IconKt;
import theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public static final TitleLambda INSTANCE = new TitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the flags' low two bits are 2 and the composer allows skipping; flags 3, for
        // example, give 3 and draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1204205479, intValue, -1, "my.beeline.hub.feature.messenger.ui.newchat.ComposableSingletons$NewChatScreenKt.lambda$1204205479.<anonymous> (NewChatScreen.kt:260)");
            }
            Painter painter2 = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(composer);
            // The color lookup runs inside its own group, closed before Icon is called, so the two
            // stay balanced.
            composer.startReplaceableGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Secondary label color, read from the colors local, so a change of the provided
            // colors recomposes this scope.
            long j = composer.consume(AppThemeKt.getLocalAppColors()).getLabel().getSecondary();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            IconKt.Icon(null, null, painter2, null, j, composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
