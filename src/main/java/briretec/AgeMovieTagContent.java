/*
 * Composable content lambda that passes the stored text to d_2.b, together with a padding
 * modifier, the theme's label-on accent color and the theme caption style. Compose calls invoke
 * with the current Composer and a changed bitmask. When that mask reports no change and the
 * composer is skipping, the whole body is skipped. Otherwise the arguments are built and handed
 * on, wrapped in trace events when tracing is active.
 */
package briretec;

import androidx.compose.ui.text.TextStyle;
import Ym.d_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.theme.colors.LabelOnColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppTheme;

public final class AgeMovieTagContent implements Function2 {
    /**
     * Text passed to d_2.b on every run that is not skipped; the field is final, so one instance
     * always shows the same text.
     */
    public final String text;

    public AgeMovieTagContent( String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed and the composer may skip: jump over the group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1587261052, changed, -1, "my.beeline.hub.design.component.showcase.briretec.AgeMovieTag.<anonymous> (AgeMovieTag.kt:21)");
            }
            float horizontalPadding = AgeMovieTagKt.tagHorizontalPadding;
            float verticalPadding = AgeMovieTagKt.tagVerticalPadding;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = PaddingKt.g(modifierCompanion, horizontalPadding, verticalPadding);
            // Typography and colors are read from AppTheme through the current composer on each
            // run that is not skipped, rather than cached in the instance.
            TextStyle textStyle = AppTheme.typography(composer, 0).caption;
            LabelOnColors labelOnColors = AppTheme.colors(composer, 0).text.labelOn;
            d_2.b(this.text, modifier, labelOnColors.getAccent(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
