package app.container;

import app.flow.DeeplinkResolver;
import app.flow.PostPinScreenUtils;
import auth.provider.SessionProvider;
import callbacks2.ClickAction;
import callbacks2.PhoneValidator;

public final class RepositoryBundle {

    public final DeeplinkResolver api;
    public final SessionProvider session;
    public final PreferencesHolder prefsHolder;
    public final PhoneValidator cache;
    public final ClickAction logger;

    /**
     * The sixth argument is accepted but never stored.
     */
    public RepositoryBundle(DeeplinkResolver a, SessionProvider b,
                            PreferencesHolder c, PhoneValidator d,
                            ClickAction e, PostPinScreenUtils f) {
        this.api = a;
        this.session = b;
        this.prefsHolder = c;
        this.cache = d;
        this.logger = e;
    }
}
