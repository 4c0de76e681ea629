/*
 * Renders the bar title: the translation for the "identification" key, styled with the theme
 * typography's H4 text style. It skips when the flags and composer allow. Otherwise it reads
 * typography from a composition local and draws the text.
 */
package valvono;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import my.beeline.hub.designsystem.foundation.InitiumTypography;
import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;

import app.designsystem.text.TextKt;

import localization.Translator;

public final class NoCameraTitle implements Function2 {
    public final Translator viewModel;

    public NoCameraTitle(Translator viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        int $changed = ((Number) b).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer reports skipping;
        // any other flag value draws the title.
        if ((($changed & 3) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-928355901, $changed, -1, "my.beeline.hub.identification.valvono.NoCameraScreen.<anonymous>.<anonymous> (BaseValvoNoFragment.kt:373)");
            }
            Modifier.Companion modifier = Modifier.Companion;

            // Typography is read through its composition local inside a replace group of its own.
            // That group must be closed before Text is called.
            $composer.startReplaceGroup(379564860);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            InitiumTypography typography = $composer.consume(InitiumTypographyKt.getLocalInitiumTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            TextStyle textStyle = typography.getH4();
            // The text is looked up from the translator each time the body runs rather than stored
            // in a field.
            TextKt.Text(viewModel.translate("identification"), modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
