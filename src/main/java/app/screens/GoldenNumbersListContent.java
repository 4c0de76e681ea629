/*
 * A composable body that shows the localized choose-number title in the theme's primary label
 * color and headline style. It takes the text from the screen state held in a shared MutableState.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;
import theme.AppTheme;

public final class GoldenNumbersListContent implements kotlin.jvm.functions.Function2 {
    /**
     * Shared with the caller; its value must be a GoldenNumbersComponent.State, because render
     * casts it to that type.
     */
    public final MutableState $stateHolder;

    public GoldenNumbersListContent(MutableState stateHolder) {
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-236672747, i, -1, "my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen.<anonymous>.<anonymous> (GoldenNumbersScreen.kt:55)");
        }
        // Reading getValue during composition records the read, so a new state value makes this
        // body recompose with the new localization.
        GoldenNumbersComponent.State.LocalizationText localization = ((GoldenNumbersComponent.State) this.$stateHolder.getValue()).getLocalization();
        // Colors and typography are read from AppTheme on each render, so a theme change also
        // updates the title.
        TextKt.Text(localization.getChooseNumber(), null, AppTheme.INSTANCE.getColors(composer, 0).getLabel().getPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 0).getHeadline(), composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
