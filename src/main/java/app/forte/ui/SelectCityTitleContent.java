/*
 * Draws the city picker's title text as a two-argument function of the current composer and its
 * change flags. It reads the string resource, typography and colors from the composer each time it
 * draws. One shared instance serves every call, and each call returns Unit.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import my.beeline.hub.R;
import theme.AppTheme;

import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

import kotlin.Unit;

public final class SelectCityTitleContent implements Function2 {
    /**
     * Created when the class loads; it holds no fields, so one copy serves all callers.
     */
    public static final SelectCityTitleContent Instance;

    static {
        Instance = new SelectCityTitleContent();
    }

    public SelectCityTitleContent() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer)obj;
        // Uses the same skip rule as the back arrow: flags whose low two bits are 2, with a
        // skipping composer, leave the title as last drawn.
        int changedFlags = ((Number)obj2).intValue();
        // Skips drawing when the flags report no change and the composer allows skipping.
        if((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1961911136, changedFlags, -1, "my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$SelectCityScreenKt.lambda$-1961911136.<anonymous> (SelectCityScreen.kt:35)");
            }
            // The text and style are looked up on every drawn pass, not kept in the instance.
            String title = StringResources_androidKt.stringResource(R.string.select_city_title, composer, 0);
            // The body style is read from the app theme, not from the caller.
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
            // The title is drawn in the body style with the primary text color; the other
            // arguments keep their defaults.
            TextKt.Text(title, null, AppTheme.INSTANCE.getColors(composer, 0).getLabel().getPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 0xFFFA);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
