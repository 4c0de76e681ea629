package app.dashboard.viewholders;

import app.platform.compat.CompatHelpers;

import app.di.function.Function0;
import app.di.function.Function1;

import logging.AppLogger;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import kotlin.Unit;

/**
 * Logs the offer name at debug level, then calls the callback with the OfferV2.
 */
public final class OfferV2ShowAction implements Function0 {
    public final SolsaRix.OfferV2 $offer;
    public final Function1<SolsaRix, Unit> $onClick;

    public OfferV2ShowAction(SolsaRix.OfferV2 offer, Function1 function1) {
        this.$offer = offer;
        this.$onClick = function1;
    }

    @Override // app.di.function.Function0
    public final Object invoke() {
        AppLogger.Logger logger = AppLogger.INSTANCE;
        SolsaRix.OfferV2 offer = this.$offer;
        logger.debug(CompatHelpers.concat("Fmc offer: ", offer.offer.offerName));
        // The offer is passed unchanged to the callback.
        this.$onClick.invoke(offer);
        return Unit.INSTANCE;
    }
}
