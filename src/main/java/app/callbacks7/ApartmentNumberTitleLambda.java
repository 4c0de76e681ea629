/*
 * Composable content slot that draws the delivery state's localized home-number label as paragraph
 * text, coloured from the theme's label paragraph entry.
 */
package app.callbacks7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.buynumber.delivery.DeliveryComponent.DeliveryState;
import kotlin.jvm.functions.Function2;

import app.theme.colors.LabelColors;

import app.designsystem.text.TextKt;

import theme.AppThemeKt;

import kotlin.Unit;

public final class ApartmentNumberTitleLambda implements Function2 {

    /**
     * Home-number text comes from this state's localization each time the slot composes, so a new
     * state object is needed to change what is drawn.
     */
    public final DeliveryState state;

    public ApartmentNumberTitleLambda(DeliveryState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        int i = ((Number) changedParam).intValue();
        // Only changed bits 0–1 equal to 2 on a skipping composer bypass the body. Any other
        // low-bit value, for example 1, draws the label.
        if((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(394329970, i, -1, "my.beeline.hub.feature.buynumber.delivery.components.ApartmentNumberComponent.<anonymous>.<anonymous> (AddressComponent.kt:117)");
            }
            String homeNumberLabel = this.state.getLocalization().getHomeNumber();
            // Starts a replace group scoped to reading the colours composition local. The matching
            // end call below must run before Text for the groups to stay balanced.
            composer.startReplaceGroup(-570432651);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            LabelColors paragraph = composer.consume(AppThemeKt.getLocalAppColors()).getLabel();
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            TextKt.Text(homeNumberLabel, null, paragraph.getParagraph(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
