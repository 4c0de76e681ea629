/*
 * No-argument callback for a version-2 offer. It logs the category name at debug level and then
 * passes the offer to the captured function, the same steps as the version-2 click action.
 */
package app.dashboard.viewholders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import kotlin.Unit;

public final class OfferV2ShowAction implements Function0<Unit> {
    public final SolsaRix.OfferV2 $offer;
    public final Function1<SolsaRix, Unit> $onClick;

    public OfferV2ShowAction(SolsaRix.OfferV2 offer, Function1<SolsaRix, Unit> function1) {
        this.$offer = offer;
        this.$onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AppLogger logger = AppLogger.INSTANCE;
        SolsaRix.OfferV2 offer = this.$offer;
        logger.debug("Fmc offer: " + offer.getOffer().getOfferCategoryName());
        // The same offer object captured at construction is passed on each time, so repeated
        // invokes send the callback the same instance.
        this.$onClick.invoke(offer);
        return Unit.INSTANCE;
    }
}
