/*
 * Holds a Logger2, a Provider and a Translator together with a CoroutineScope bound to the main
 * dispatcher, all created once in the constructor.
 */
package messenger3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.provider.Provider;
import localization.Translator;
import app.work.Logger2;

public final class MessengerCoordinator {
    public final Logger2 repository;
    public final Translator settings;
    public final Provider analytics;
    public final CoroutineScope scope;

    /**
     * The arguments arrive as logger, provider and translator and are stored in repository,
     * analytics and settings respectively.
     */
    public MessengerCoordinator(Logger2 logger2, Provider provider, Translator translator) {
        this.repository = logger2;
        this.analytics = provider;
        this.settings = translator;
        // the value read here is not used
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Coroutines launched from this scope run on the main dispatcher, so that work must not
        // block. Nothing here cancels the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
