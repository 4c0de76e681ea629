/*
 * Answers requests for a customer's multi-account list with a suspending fetch. Each request is
 * handed to a loader whose load runs inside coroutineScope, which returns only after every child
 * coroutine it starts has finished. The loader receives this source, so it can reach the API, the
 * store and the shared fields below.
 */
package app.source;

import accounts.MultiAccount;
import app.placeholder.Placeholder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;

import java.util.LinkedHashMap;
import java.util.List;

public final class CachedListSource implements ItemFetcher {

    public final MultiAccountApi api;
    public final Placeholder store;
    /**
     * Insertion-ordered map from a string key to a list of accounts.
     */
    public final LinkedHashMap<String, List<MultiAccount>> cache;

    public CachedListSource(final MultiAccountApi api, final Placeholder store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object fetch(final String customer, final boolean refresh,
            final Continuation<? super List<MultiAccount>> continuation) {
        // A fresh loader is built on every call and runs in its own coroutine scope.
        MultiAccountLoader multiAccounts = new MultiAccountLoader(this, customer, refresh);
        return CoroutineScopeKt.<List<MultiAccount>>coroutineScope(multiAccounts::load, continuation);
    }
    /**
     * These fields belong to the source rather than to a loader, so whatever is stored in them
     * lasts across fetch calls.
     */
    public Deferred<? extends List<MultiAccount>> pages;
    public String pagesMsisdn;
}
