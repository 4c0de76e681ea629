/*
 * No-argument callback for a version-2 offer. Invoking it logs the offer's category name at debug
 * level, not at info level as the version-1 actions do, and then hands the offer to the captured
 * onClick function.
 */
package app.dashboard.viewholders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import kotlin.Unit;

public final class OfferV2ClickAction implements Function0<Unit> {
    public final SolsaRix.OfferV2 $offer;
    public final Function1<SolsaRix, Unit> $onClick;

    public OfferV2ClickAction(SolsaRix.OfferV2 offer, Function1<SolsaRix, Unit> function1) {
        this.$offer = offer;
        this.$onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AppLogger logger = AppLogger.INSTANCE;
        SolsaRix.OfferV2 offer = this.$offer;
        // The category name is read through getOffer() on every invoke, not once at construction.
        logger.debug("Fmc offer: " + offer.getOffer().getOfferCategoryName());
        // The callback gets the OfferV2 as the general SolsaRix type.
        this.$onClick.invoke(offer);
        return Unit.INSTANCE;
    }
}
