/*
 * Outer composable of the picker dialog: a full-width surface with a top-rounded shape and the
 * theme's elevated background colour. Its content is a SuperPowerPickerContent built from the same
 * dialog and query state. It reads the colours inside a replace group, then hands the content over
 * as a remembered composable lambda.
 */
package app.superpower.picker;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.theme.colors.MainColors;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

public final class SuperPowerPickerLayout implements Function2 {
    public final SuperPowerPickerDialog viewModel;
    public final MutableState<String> query;

    public SuperPowerPickerLayout(SuperPowerPickerDialog dialog, MutableState<String> query) {
        this.viewModel = dialog;
        this.query = query;
    }

    @Override
    public final Object invoke(Object composerArg, Object intParam) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) intParam).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1679654235, changed, -1, "my.beeline.hub.ui.main.offers.tariffdetail.SuperPowerPickerDialog.onCreateView.<anonymous>.<anonymous> (SuperPowerPickerDialog.kt:49)");
            }
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The colours come from a composition local, so a theme change runs this body again.
            MainColors theme = composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            long background = theme.getBackground().getElevatedColor();
            Shape shape = SuperPowerPickerSurface.topRoundedShape();
            // A new content object is allocated on every run. rememberComposableLambda keeps one
            // lambda for key -1430256458 and swaps in this latest block, so the surface gets a
            // stable lambda that still uses the current dialog and query.
            SuperPowerPickerContent content = new SuperPowerPickerContent(this.viewModel, this.query);
            SuperPowerPickerSurface.Content(modifier, shape, background, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1430256458, true, content, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
