package app.source;

import header.domain.MultiAccountsContinuation;

/**
 * Contract for loading multi-accounts for a customer as a suspend call.
 */
public interface ItemFetcher {
    Object fetch(String customer, boolean refresh, MultiAccountsContinuation continuation);
}
