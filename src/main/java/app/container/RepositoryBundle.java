/*
 * Groups a deeplink resolver, a session provider, a preferences holder and two pin use cases into
 * one object whose fields are final.
 */
package app.container;

import app.flow.DeeplinkResolver;
import app.flow.PostPinScreenUtils;
import auth.provider.SessionProvider;
import my.beeline.hub.ui.auth.pin.domain.PinAuthUseCase;
import my.beeline.hub.ui.auth.pin.domain.PostPinRequestsUseCase;

public final class RepositoryBundle {

    public final DeeplinkResolver api;
    public final SessionProvider session;
    public final PreferencesHolder prefsHolder;
    public final PostPinRequestsUseCase cache;
    public final PinAuthUseCase logger;

    /**
     * The arguments map in order to api, session, prefsHolder, cache and logger.
     */
    public RepositoryBundle(DeeplinkResolver a, SessionProvider b,
                            PreferencesHolder c, PostPinRequestsUseCase d,
                            PinAuthUseCase e, PostPinScreenUtils f) {
        this.api = a;
        this.session = b;
        this.prefsHolder = c;
        this.cache = d;
        this.logger = e;
    }
}
