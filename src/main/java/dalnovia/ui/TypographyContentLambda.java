/*
 * Composable title of the main screen's top bar. It reads the top bar title from the shared state
 * and draws it as text in the theme's H4 style. The typography comes from the
 * LocalInitiumTypography composition local, so the title follows whichever theme encloses it.
 */
package dalnovia.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import my.beeline.hub.designsystem.foundation.InitiumTypography;
import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TypographyContentLambda implements Function2 {
    public final MutableState state;

    public TypographyContentLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1632782908, intValue, -1, "my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous>.<anonymous> (QuareTecMainScreen.kt:40)");
            }
            // Reading the state value here subscribes this body, so a new state value recomposes
            // the title.
            QuareTecMainComponent.State.Localization localization = ((QuareTecMainComponent.State) this.state.getValue()).getLocalization();
            // Reads the theme typography from its composition local
            composer.startReplaceGroup(379564860);
            // This nested trace records the typography lookup as its own event, using the same key
            // 379564860 as its group.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            InitiumTypography typography = composer.consume(InitiumTypographyKt.getLocalInitiumTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // H4 is read from the typography resolved on this composition, so a different
            // enclosing theme changes the style.
            TextStyle style = typography.getH4();
            TextKt.Text(localization.getTopBarTitle(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
