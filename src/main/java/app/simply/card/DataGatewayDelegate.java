/*
 * Implements CardRepository by passing each call, with its arguments and continuation unchanged,
 * straight to the matching SimplyCardsApi method. getPan goes to getCardPan, getCvv to getCardCvv
 * and getCards to getEmbassyCards. It adds no caching, mapping or error handling, so whatever the
 * api returns, result or suspension, is passed back as is.
 */
package app.simply.card;

import java.util.List;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;

public final class DataGatewayDelegate implements CardRepository {
    
    public final SimplyCardsApi service;
    
    public DataGatewayDelegate(final SimplyCardsApi remoteCardSource) {
        super();
        this.service = remoteCardSource;
    }

    @Override
    public final Object getPan(final String uuid, final Continuation<? super ApiResult<PanResponse>> c) {
        return this.service.getCardPan(uuid, c);
    }

    @Override
    public final Object getCards(final Continuation<? super ApiResult<List<JalleVioResponse>>> c) {
        return this.service.getEmbassyCards(c);
    }

    @Override
    public final Object getCvv(final String uuid, final Continuation<? super ApiResult<CardCvv>> c) {
        return this.service.getCardCvv(uuid, c);
    }
}
