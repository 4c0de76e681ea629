/*
 * Serves bonus information through the authenticate method. Each call builds a loader from the
 * credentials, the boolean flag and this source, then runs the loader in coroutineScope, so the
 * call returns once all of that work is done.
 */
package app.source;

import app.auth.api.AuthService;
import app.bonus.BonusInfo;
import kotlin.coroutines.Continuation;
import app.placeholder.Placeholder;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;

import java.util.LinkedHashMap;

public final class DetailSource implements AuthService {

    public final HandlerEntry api;
    public final Placeholder store;
    public final LinkedHashMap<String, BonusInfo> cache;

    public DetailSource(final HandlerEntry api, final Placeholder store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object authenticate(final String credentials, final boolean code,
            final Continuation<? super BonusInfo> continuation) {
        // Unlike the other sources, this loader takes the string before the source.
        BonusInfoLoader bonusInfo = new BonusInfoLoader(credentials, this, code);
        return CoroutineScopeKt.<BonusInfo>coroutineScope(bonusInfo::load, continuation);
    }
    /**
     * The pending result and its key live on the source, so they outlast a single authenticate
     * call.
     */
    public Deferred<? extends BonusInfo> details;
    public String detailsAccount;
}
