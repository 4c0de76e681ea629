/*
 * Composable lambda body that draws the profile top bar title. It renders the captured string in
 * the theme's title typography, recolored with the primary text color, at a font size of 16 sp.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.designsystem.text.TextKt;
import androidx.compose.ui.text.TextStyle;
import app.units.MathUtils;

public final class ProfileTopBarTitle implements Function2 {

    public final String title;

    public ProfileTopBarTitle(String str) {
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Unchanged inputs with a skipping composer skip the text entirely.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675181884, intValue, -1, "my.beeline.hub.feature.messenger.ui.profile.ProfileTopBar.<anonymous> (ProfileScreen.kt:429)");
            }
            // The theme's title style is copied with the primary text color applied. The result is
            // passed as the Text style argument.
            TextStyle style = TextStyle.copy$default(AppTheme.typography(composer, 0).title, AppTheme.colors(composer, 0).text.primary.value, 0L, null, null, 0L, 0L, null, null, 16777214);
            // The font size is given to Text as its own argument, next to the style rather than
            // inside it.
            long fontSize = MathUtils.sp(16);
            TextKt.Text(title, null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 3072, 3072, 57334);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
