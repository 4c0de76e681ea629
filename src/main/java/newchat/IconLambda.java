/*
 * Singleton composable content that draws the left arrow outlined icon with no content
 * description; NewChatComposables.iconLambda wraps it under the same key as its trace.
 */
package newchat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low flag bits of 2 with a skipping composer mean nothing needs drawing, so the body is
        // skipped; flags 3, for example, give 3 & 3 = 3 and draw the icon again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1556228366, intValue, -1, "my.beeline.hub.feature.messenger.ui.newchat.ComposableSingletons$NewChatScreenKt.lambda$1556228366.<anonymous> (NewChatScreen.kt:63)");
            }
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
