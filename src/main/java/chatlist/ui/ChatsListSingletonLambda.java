/*
 * Draws one icon from a drawable resource, tinted with the brand primary color of the current app
 * theme. Its single shared instance is wrapped once in ChatsListSingletons.
 */
package chatlist.ui;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import app.theme.colors.BrandColors;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme2.ThemeFactory;

public final class ChatsListSingletonLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ChatsListSingletonLambda INSTANCE = new ChatsListSingletonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips drawing when the composer may skip and the flags show no change, reusing the
        // previous icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1830092689, intValue, -1, "my.beeline.hub.feature.messenger.ui.chatlist.ComposableSingletons$ChatsListScreenKt.lambda$-1830092689.<anonymous> (ChatsListScreen.kt:114)");
            }
            // drawable resource id
            Painter painter = PainterResources_androidKt.painterResource(2131231873, composer, 0);
            composer.startReplaceableGroup(1200712457);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200712457, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-brandColors> (InitiumTheme.kt:123)");
            }
            // Brand colors come from the LocalAppColors composition local, so the tint follows
            // whatever theme the caller provides above it; the read sits in its own replaceable
            // group.
            BrandColors brandColors = (BrandColors) composer.consume(ThemeFactory.LocalAppColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            // Passes the packed value of the primary brand color as the tint.
            IconKt.Icon(null, null, null, painter, brandColors.brand.primary.value, composer, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
