/*
 * Draws the price plan toolbar title as a composable body, taking the text from the current
 * PricePlanOfferState held in a MutableState. Because it reads that state during composition, a
 * new state value makes the header draw again with the new text.
 */
package priceplan3;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.designsystem.text.TextKt;

import kotlin.Unit;

import theme.AppTheme;

import kotlin.jvm.functions.Function2;

public final class PricePlanHeaderContent implements Function2 {
    public final MutableState viewModelState;

    public PricePlanHeaderContent(MutableState viewModelState) {
        this.viewModelState = viewModelState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1130527364, changed, -1, "my.beeline.hub.feature.velveria.offer.PricePlanOfferScreen.<anonymous>.<anonymous> (PricePlanOfferScreen.kt:37)");
            }
            // The cast assumes the MutableState holds a PricePlanOfferState; any other value
            // throws ClassCastException.
            String text = ((PricePlanOfferState) this.viewModelState.getValue()).getLocalization().getToolbarText();
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 0).getTitle();
            // Style and colour come from AppTheme for the current composition, so a theme change
            // updates the title too.
            long color = AppTheme.INSTANCE.getColors(composer, 0).getLabel().getPrimary();
            TextKt.Text(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
