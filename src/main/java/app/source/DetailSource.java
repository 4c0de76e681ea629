package app.source;

import app.auth.api.AuthService;
import app.bonus.BonusInfo;
import kotlin.coroutines.Continuation;
import placeholder.ChatViewModel;
import utils.ContinuationRunner;
import utils.PendingResult;

import java.util.LinkedHashMap;

/**
 * Loads bonus info through a coroutine loader while implementing the authentication contract.
 */
public final class DetailSource implements AuthService {

    public final BonusApi api;
    public final ChatViewModel store;
    public final LinkedHashMap cache;

    public DetailSource(final BonusApi api, final ChatViewModel store) {
        this.api   = api;
        this.store = store;
        this.cache = new LinkedHashMap();
    }

    @Override
    public Object authenticate(final String credentials, final boolean code,
            final Continuation continuation) {
        // Unlike the other sources, the credentials come before this in the loader arguments; keep
        // that order when changing the loader.
        BonusInfoLoader bonusInfo = new BonusInfoLoader(credentials, this, code, null);
        return ContinuationRunner.run(bonusInfo, continuation);
    }
    public PendingResult<BonusInfo> details;
}
