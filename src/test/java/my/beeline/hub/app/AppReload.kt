package my.beeline.hub.app

import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import org.koin.core.context.stopKoin
import java.security.Security

/**
 * The dev panel's environment switch and reload: saves [url] for [environment] and starts the app again, since the
 * app builds its Retrofit clients from the saved environment at start. A new process has no BouncyCastle provider
 * yet (SecureKeyStore puts it first), so it is removed before the second start.
 */
fun App.reloadWithEnvironment(environment: Environment, url: String) {
    AndroidEnvironmentPreferences(this).saveUrl(environment, url)
    stopKoin()
    Security.removeProvider("BC")
    onCreate()
}
