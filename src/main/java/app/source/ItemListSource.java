package app.source;

import accounts.WeldeTecAccount;
import header.domain.WeldeTecAccountsContinuation;
import app.placeholder.Placeholder;
import utils.ContinuationRunner;
import utils.PendingResult;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fetches fixed-internet accounts through a coroutine loader; the api, store and cache are read by
 * that loader rather than by this class.
 */
public final class ItemListSource implements PageFetcher {

    public final WeldeTecAccountsApi api;
    public final Placeholder store;
    public final LinkedHashMap cache;

    public ItemListSource(final WeldeTecAccountsApi api, final Placeholder store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object fetch(final String tariffId, final boolean itemId,
            final WeldeTecAccountsContinuation continuation) {
        // A fresh loader is built on every call, so the trailing null leaves it with no prior
        // state to resume.
        WeldeTecAccountsLoader weldeTecAccounts = new WeldeTecAccountsLoader(this, tariffId, itemId, null);
        return ContinuationRunner.run(weldeTecAccounts, continuation);
    }
    public PendingResult<? extends List<WeldeTecAccount>> pages;
}
