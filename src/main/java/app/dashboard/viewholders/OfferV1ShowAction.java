/*
 * No-argument callback for a version-1 offer, with the same body as the click action: it logs the
 * category name at info level, then passes the offer to the captured function.
 */
package app.dashboard.viewholders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import kotlin.Unit;

public final class OfferV1ShowAction implements Function0<Unit> {
    public final SolsaRix.OfferV1 $offer;
    public final Function1<SolsaRix, Unit> $onClick;

    public OfferV1ShowAction(SolsaRix.OfferV1 offer, Function1<SolsaRix, Unit> function1) {
        this.$offer = offer;
        this.$onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AppLogger logger = AppLogger.INSTANCE;
        SolsaRix.OfferV1 offer = this.$offer;
        logger.info("Fmc offer: " + offer.getOffer().getOfferCategoryName());
        // Nothing in this class tells a show apart from a click. What happens is set entirely by
        // the function the caller passed in.
        this.$onClick.invoke(offer);
        return Unit.INSTANCE;
    }
}
