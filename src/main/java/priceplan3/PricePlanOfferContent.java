/*
 * Builds the price plan offer top app bar as a composable body. Its first slot is
 * PricePlanHeaderContent, fed by the shared state, and its third slot is a FieldSwitchLambda bound
 * to the component.
 */
package priceplan3;

import adduser.FieldSwitchLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.designsystem.navbar.TopAppBarKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PricePlanOfferContent implements Function2 {
    public final MutableState state;
    public final PricePlanOfferComponentImpl useCase;

    public PricePlanOfferContent(MutableState state, PricePlanOfferComponentImpl useCase) {
        this.state = state;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1754882177, changed, -1, "my.beeline.hub.feature.velveria.offer.PricePlanOfferScreen.<anonymous> (PricePlanOfferScreen.kt:35)");
            }
            // rememberComposableLambda keeps each slot lambda under its fixed key across
            // recompositions, so the bar gets a stable lambda object while the body is refreshed
            // with the latest state and component.
            TopAppBarKt.InitiumTopAppBar(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1130527364, true, new PricePlanHeaderContent(this.state), composer, 54), null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-837277562, true, new FieldSwitchLambda(2, this.useCase), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
