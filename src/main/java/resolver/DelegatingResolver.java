/*
 * ValueResolver that hands each query and continuation straight to
 * SpecialOffersApi.fetchSpecialOffers and returns its result unchanged, including a suspension
 * marker.
 */
package resolver;

import kotlin.coroutines.Continuation;

public final class DelegatingResolver implements ValueResolver {
    public final SpecialOffersApi delegate;

    public DelegatingResolver(SpecialOffersApi delegate) {
        this.delegate = delegate;
    }

    @Override // resolver.ValueResolver
    public final Object resolve(String query, Continuation getSpecialOffersContinuation) {
        return this.delegate.fetchSpecialOffers(query, getSpecialOffersContinuation);
    }
}
