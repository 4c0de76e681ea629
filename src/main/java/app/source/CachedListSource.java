package app.source;

import accounts.MultiAccount;
import header.domain.MultiAccountsContinuation;
import app.placeholder.TariffViewModel;
import utils.ContinuationRunner;
import utils.PendingResult;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fetches multi-accounts through a coroutine loader; each fetch builds a new loader sharing this
 * source's api, store and cache.
 */
public final class CachedListSource implements ItemFetcher {

    public final MultiAccountApi api;
    public final TariffViewModel store;
    public final LinkedHashMap cache;

    public CachedListSource(final MultiAccountApi api, final TariffViewModel store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object fetch(final String customer, final boolean refresh,
            final MultiAccountsContinuation continuation) {
        // The null final argument means no earlier loader state is carried into a new request.
        MultiAccountLoader multiAccounts = new MultiAccountLoader(this, customer, refresh, null);
        return ContinuationRunner.run(multiAccounts, continuation);
    }
    public PendingResult<? extends List<MultiAccount>> pages;
}
