/*
 * Singleton composable content that draws the outlined cross icon, tinted with the primary label
 * color of the app colors provided to the composition, which NewChatComposables.searchFieldLambda
 * wraps and SearchBarContent uses as its button's icon.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import designsystem.icon.IconKt;
import theme.AppThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    public static final SearchFieldLambda INSTANCE = new SearchFieldLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low flag bits of 2 plus a skipping composer skip the whole body; flags 0, for example,
        // draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-285856303, intValue, -1, "my.beeline.hub.feature.messenger.ui.newchat.ComposableSingletons$NewChatScreenKt.lambda$-285856303.<anonymous> (NewChatScreen.kt:269)");
            }
            Painter painter2 = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0);
            // The color lookup sits in its own group, closed before Icon is called, so the icon's
            // groups come after it rather than inside it.
            composer.startReplaceableGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // Reading the colors local subscribes this scope, so a change of the provided colors
            // redraws the tint.
            long j = composer.consume(AppThemeKt.getLocalAppColors()).getLabel().getPrimary();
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
