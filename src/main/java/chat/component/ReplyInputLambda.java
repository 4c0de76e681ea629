/*
 * Compose content that draws the outlined cross icon, tinted with the theme's primary label color.
 * The typed invoke does the drawing. The Function2 bridge unboxes the changed argument and
 * delegates to it. The singleton instance is what the shared ComposableLambdaImpl wraps.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import kotlin.jvm.functions.Function2;
import app.theme.colors.MainColors;
import kotlin.Unit;

import designsystem.icon.IconKt;

import androidx.compose.ui.graphics.painter.Painter;

import theme.AppThemeKt;

/* compiled from: ReplyInput.kt */
public final class ReplyInputLambda implements Function2 {
    public static final ReplyInputLambda INSTANCE = new ReplyInputLambda();

    public ReplyInputLambda() {
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer can skip, the group is closed
        // without drawing. For example, changed 2 may skip, while 0 or 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1499102322, changed, -1, "my.beeline.hub.feature.messenger.ui.chat.component.ComposableSingletons$ReplyInputKt.lambda$1499102322.<anonymous> (ReplyInput.kt:109)");
        }
        Painter paintter = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0);
        // The color read from LocalAppColors sits in its own replace group, and this start must be
        // matched by the endReplaceGroup below.
        composer.startReplaceGroup(-570432651);
        if (ComposerKt.isTraceInProgress()) {
            // Trace start and end calls are paired and nested, so this inner pair closes before
            // the outer one.
            ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
        }
        MainColors colors = composer.consume(AppThemeKt.getLocalAppColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        IconKt.Icon(null, null, paintter, null, colors.getLabel().getPrimary(), composer, 6, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // Number.intValue accepts any boxed numeric changed value, not only Integer.
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }
}
