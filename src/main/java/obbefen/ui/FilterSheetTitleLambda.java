/*
 * Singleton composable body that draws the order filter title as text. It looks up a string
 * resource, takes the paragraph style and the secondary label color from AppTheme, and passes them
 * to Text with a modifier that PaddingKt.j builds.
 */
package obbefen.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import theme.AppTheme;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.R;
import strings.StringResources;
import androidx.compose.ui.text.TextStyle;

public final class FilterSheetTitleLambda implements Function2 {
    public static final FilterSheetTitleLambda INSTANCE = new FilterSheetTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The title is skipped only when the low two bits of the flags equal 2 and composer.getSkipping()
        // holds. Otherwise it is drawn again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-65104733, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ComposableSingletons$WeldeTecOrderFilterBottomSheetsKt.lambda$-65104733.<anonymous> (WeldeTecOrderFilterBottomSheets.kt:495)");
            }
            Modifier modifier = PaddingKt.j(Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13);
            // The title string is resolved through the composer on every run that is not skipped.
            String title = StringResources.stringResource(composer, R.string.fixed_internet_order_filter_title);
            // Typography and colors are read from AppTheme each time, so a theme change gives the
            // title new values when it is drawn again.
            TextStyle paragraph = AppTheme.typography(composer, 0).paragraph;
            // Only the title, modifier, color and style are supplied; the other arguments are
            // passed as zero, null or false.
            TextKt.Text(title, modifier, AppTheme.colors(composer, 0).label.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, paragraph, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
