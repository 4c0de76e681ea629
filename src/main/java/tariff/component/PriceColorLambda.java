package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.QuestionMarkCircleOutlinedIcon;

import designcolors.ThemeColors;
import designtheme.ThemeLocals;

/**
 * Draws the question-mark icon tinted with the theme's icon color.
 */
public final class PriceColorLambda implements uf.p_2 {
    public static final PriceColorLambda INSTANCE = new PriceColorLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int flags = ((Number) changedFlags).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-269849572, flags, -1, "my.beeline.hub.ui.tariff.component.ComposableSingletons$PriceBlockKt.lambda$-269849572.<anonymous> (PriceBlock.kt:162)");
            }
            androidx.compose.ui.graphics.vector.ImageVector questionMarkCircleOutlined = QuestionMarkCircleOutlinedIcon.getQuestionMarkCircleOutlined(composer);
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            // The colors come from the theme's composition local, so the tint follows the current
            // theme.
            ThemeColors colors = (ThemeColors) composer.m(ThemeLocals.localColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // No content description is given.
            y0.g1_2.b(questionMarkCircleOutlined, null, colors.icons.tint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
