/*
 * Answers requests for account lists keyed by tariff id with a suspending fetch. Each request
 * builds a new loader that receives this source, the id and the flag, and the loader's load runs
 * inside coroutineScope. The fetch returns only after all work the loader starts has finished.
 */
package app.source;

import accounts.WeldeTecAccount;
import app.placeholder.Placeholder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;

import java.util.LinkedHashMap;
import java.util.List;

public final class ItemListSource implements PageFetcher {

    public final WeldeTecAccountsApi api;
    public final Placeholder store;
    public final LinkedHashMap<String, List<WeldeTecAccount>> cache;

    public ItemListSource(final WeldeTecAccountsApi api, final Placeholder store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object fetch(final String tariffId, final boolean itemId,
            final Continuation<? super List<WeldeTecAccount>> continuation) {
        // A fresh loader is built on every call and runs in its own coroutine scope.
        WeldeTecAccountsLoader weldeTecAccounts = new WeldeTecAccountsLoader(this, tariffId, itemId);
        return CoroutineScopeKt.<List<WeldeTecAccount>>coroutineScope(weldeTecAccounts::load, continuation);
    }
    /**
     * The deferred field is kept on the source, so it can outlive one fetch.
     */
    public Deferred<? extends List<WeldeTecAccount>> pages;
}
