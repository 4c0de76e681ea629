/*
 * Starts the global Koin application and then begins the analytics and media player startup on the
 * app-wide coroutine scope. The host stored for Environment2.Default, the feature-toggle module
 * and several action objects that each receive this starter all go into a KoinSetup.
 * MediaPlayerControls is only looked up after startKoin has returned, because it comes from the
 * global container.
 */
package app.di21

import android.app.Application
import analytics5.HitterAnalyticsInitializer
import app.alnevia.AppScopeHolder
import app.alnevia.KoinSetup
import app.alnevia.PlayerInitCoroutine
import app.callbacks2.CaseDispatchAction
import app.ui.actions.DeferredAction
import identification.start.ActionDispatcher
import app.endpoint.Environment2
import app.environment.Storage
import app.features.FeatureToggles
import app.handlers.StarterCallback
import app.media2.MediaPlayerControls
import app.network.ConnectivityChecker
import app.analytics3.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.ui.main.MainActivity
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import startup.Startable

/**
 * Starts the global Koin application and then launches the startup coroutines
 * that need it.
 */
class KoinStarter(
    val application: Application,
    val connectivity: ConnectivityChecker,
    val featureToggles: FeatureToggles,
    val sessionStore: Storage,
    val hitterConfig: ChangePasswordViewModel,
    val analyticsTracker: AnalyticsTracker
) : Startable {
    /**
     * Koin's startKoin throws this when a global application is already running, so start must run
     * only once per process.
     */
    @Throws(KoinAppAlreadyStartedException::class)
    override fun start() {
        val scope = AppScopeHolder.scope
        // The host is read from storage before Koin exists and is passed as the last KoinSetup
        // argument.
        val host = sessionStore.getHost(Environment2.Default)
        val modules = listOf(featureToggles.getModule())
        startKoin(
            KoinSetup(
                application,
                false,
                MainActivity::class.java,
                CaseDispatchAction(5, this),
                modules,
                ActionDispatcher(5, this),
                StarterCallback(3, this),
                DeferredAction(3, this),
                host
            )
        )
        // Analytics setup runs on the IO dispatcher and is not awaited, so start returns without
        // waiting for it.
        scope.launch(Dispatchers.IO) { HitterAnalyticsInitializer(application).initialize() }
        // Resolved only now, after Koin has been started above
        val player = GlobalContext.get().get<MediaPlayerControls>()
        // The player coroutine runs on the scope's own dispatcher. It is not awaited either.
        scope.launch { PlayerInitCoroutine(application, player).start() }
    }
}
