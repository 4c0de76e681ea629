package app.simply.card;

import simply.card.GetCvvCoroutine;
import simply.card.GetPanCoroutine;
import simply.card.LoadCardCoroutine;

/**
 * Passes each call unchanged to SimplyCardsApi. The names do not match: fetchCatalog loads the
 * CVV, fetchItem the embassy cards, and sendRequest the PAN.
 */
public final class DataGatewayDelegate implements CardRepository {
    
    public final SimplyCardsApi service;
    
    public DataGatewayDelegate(final SimplyCardsApi remoteCardSource) {
        super();
        this.service = remoteCardSource;
    }

    @Override
    public final Object sendRequest(final String uuid, final GetPanCoroutine c) {
        return this.service.getCardPan(uuid, c);
    }

    @Override
    public final Object fetchItem(final LoadCardCoroutine c) {
        return this.service.getEmbassyCards(c);
    }

    @Override
    public final Object fetchCatalog(final String uuid, final GetCvvCoroutine c) {
        return this.service.getCardCvv(uuid, c);
    }
}
