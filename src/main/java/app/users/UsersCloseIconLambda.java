/*
 * A singleton Function2 that takes the composer and change flags and draws the close cross. It
 * reads the app colours composition local inside its own replaceable group, with optional tracing.
 * It then passes the label colours' getTretiary value as the icon's tint.
 */
package app.users;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;
import designsystem.icon.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

/**
 * Close-cross icon content tinted with the theme's tertiary label color.
 */
public final class UsersCloseIconLambda implements Function2 {
    /**
     * The lambda holds no state, so one shared instance serves every call.
     */
    public static final UsersCloseIconLambda INSTANCE = new UsersCloseIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = ((Number) obj2).intValue();
        // Skips when the flags report no change and the composer permits skipping.
        if ((flags & 3) != 2 || !((Composer) obj).getSkipping()) {
            // Tracing runs only while a trace is in progress, and each start is paired with a
            // traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-409039276, flags, -1, "my.beeline.hub.feature.seb.screen.users.ComposableSingletons$UsersScreenKt.lambda$-409039276.<anonymous> (UsersScreen.kt:95)");
            }
            // Theme colors read, inlined
            ((Composer) obj).startReplaceableGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // consume returns the value provided nearest up the tree, so a different theme
            // provider changes the tint.
            MainColors colors = ((Composer) obj).consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ((Composer) obj).endReplaceableGroup();
            LabelColors labelColors = colors.getLabel();
            // Unlike the back arrow, this icon gets an explicit tint from the theme.
            IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined((Composer) obj, 0), null, labelColors.getTretiary(), (Composer) obj, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        // Function2 must return an Object, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
