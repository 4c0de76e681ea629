package app.header.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.di.function.Function2;
import app.theme.colors.MainColors;
import common.Unit;
import designsystem.icon.IconKt;
import resources.DrawableResources;
import theme2.AppColors;
import ui.model.Painter;

/**
 * Stateless composable body, so one INSTANCE is shared by every caller.
 */
public final class SimplyContentLambda implements Function2 {
    public static final SimplyContentLambda INSTANCE = new SimplyContentLambda();

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // Only when bits 0-1 of the changed mask equal 2 and k() is true is the body skipped; any
        // other value always draws the icon.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
            return Unit.INSTANCE;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.ui.velviViaServices.categories.simply.ComposableSingletons$SimplyContentKt.lambda$-788651887.<anonymous> (SimplyContent.kt:72)", -788651887, intValue, -1);
        }
        Painter painterResource = DrawableResources.painterResource(composer, 2131231965);
        // The icon is sized 24 in both directions.
        Modifier iconModifier = SizeKt.n(Modifier.Companion, 24);
        composer.N(-570432651);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)", -570432651, 0, -1);
        }
        // The tint comes from the AppColors.LocalColors composition local, so it follows whichever
        // theme is provided above.
        MainColors mainColors = (MainColors) composer.m(AppColors.LocalColors);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        IconKt.Icon(null, iconModifier, painterResource, null, mainColors.label.primary, composer, 54, 8);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        return Unit.INSTANCE;
    }
}
