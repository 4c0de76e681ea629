/*
 * No-argument callback for a version-1 offer. When invoked, it logs the offer's category name at
 * info level, then passes the offer to the captured onClick function and returns Unit.
 */
package app.dashboard.viewholders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import kotlin.Unit;

public final class OfferV1ClickAction implements Function0<Unit> {
    public final SolsaRix.OfferV1 $offer;
    public final Function1<SolsaRix, Unit> $onClick;

    public OfferV1ClickAction(SolsaRix.OfferV1 offer, Function1<SolsaRix, Unit> function1) {
        this.$offer = offer;
        this.$onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AppLogger logger = AppLogger.INSTANCE;
        SolsaRix.OfferV1 offer = this.$offer;
        logger.info("Fmc offer: " + offer.getOffer().getOfferCategoryName());
        // onClick receives the OfferV1 as the general SolsaRix type. Because the log line comes
        // first, an exception thrown while building the message keeps onClick from running.
        this.$onClick.invoke(offer);
        return Unit.INSTANCE;
    }
}
