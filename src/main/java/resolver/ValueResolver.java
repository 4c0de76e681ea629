package resolver;

import app.remote.GetSpecialOffersContinuation;

/**
 * Contract for turning a query string into a value; the continuation parameter lets an
 * implementation suspend instead of blocking.
 */
public interface ValueResolver {
    Object resolve(String str, GetSpecialOffersContinuation getSpecialOffersContinuation);
}
