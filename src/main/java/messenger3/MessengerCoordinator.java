package messenger3;

import Tg.N_2;
import Tg.z_2;
import app.provider.Provider;
import localization.Translator;
import app.work.Logger2;

/**
 * Holds a logger, a provider and a translator, plus a coroutine scope created in the constructor.
 */
public final class MessengerCoordinator {
    public final Logger2 repository;
    public final Translator settings;
    public final Provider analytics;
    public final Yg.d_2 scope;

    public MessengerCoordinator(Logger2 logger2, Provider provider, Translator translator) {
        this.repository = logger2;
        this.analytics = provider;
        this.settings = translator;
        // the value read here is not used
        ch.c_2 dispatcher = N_2.a;
        // The scope is created once per coordinator, and its lifetime is tied to this object.
        this.scope = z_2.a(Yg.o_2.a);
    }
}
