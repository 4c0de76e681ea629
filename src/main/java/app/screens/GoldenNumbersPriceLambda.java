/*
 * Composable body that draws the search-number label from the current screen state, in the
 * paragraph label color and caption typography.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import app.designsystem.text.TextKt;
import theme.AppTheme;
import kotlin.Unit;

public final class GoldenNumbersPriceLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState state;

    public GoldenNumbersPriceLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule: when the low two bits equal 2 and composer.k() is true, composer.F()
        // runs instead of drawing.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1611017713, intValue, -1, "my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GoldenNumbersScreen.kt:91)");
            }
            // The state value is read on every run, so the label follows the localization
            // currently held in the MutableState; the value must be a
            // GoldenNumbersComponent.State2 or the cast fails.
            GoldenNumbersComponent.State2.LocalizationText localization = ((GoldenNumbersComponent.State2) this.state.getValue()).localization;
            TextKt.Text(localization.searchNumber, null, AppTheme.colors(composer, 0).label.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer, 0).caption, composer, 0, 0, 65530);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
