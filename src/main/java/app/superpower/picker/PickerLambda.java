/*
 * Stateless composable content lambda, shared through one static instance, that draws an outlined
 * question-mark icon tinted with the theme's label icon colour. When it does not skip, it loads
 * the drawable and then the theme colours, each inside its own replace group, and finally draws
 * the icon.
 */
package app.superpower.picker;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.colors.MainColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import my.beeline.hub.R;

import androidx.compose.ui.graphics.painter.Painter;

import theme.ThemeLocals;

public final class PickerLambda implements Function2 {
    public static final PickerLambda instance = new PickerLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only low bits equal to 2 combined with a skipping composer jump to the group end. Any
        // other value, such as 3 from a forced restart, draws again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084238937, changed, -1, "my.beeline.hub.ui.main.offers.tariffdetail.ComposableSingletons$SuperPowersPickerKt.lambda$-2084238937.<anonymous> (SuperPowersPicker.kt:228)");
            }
            // Every startReplaceGroup is closed by its endReplaceGroup before the next step. An
            // unpaired group would break the composer's group nesting.
            composer.startReplaceGroup(1100468015);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1100468015, 0, -1, "my.beeline.hub.designsystem.icons.<get-QuestionMarkDefaultOutlined> (MarkQuestionMarkDefaultOutlined.kt:8)");
            }
            Painter icon = PainterResources_androidKt.painterResource(R.drawable.mark_question_mark_default_outlined, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The looked-up value is cast straight to MainColors, so it must be that type at
            // runtime.
            MainColors colors = (MainColors) composer.m(ThemeLocals.colors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconKt.Icon(null, null, icon, null, colors.getLabel().iconColor.value, composer, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
