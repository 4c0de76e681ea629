/*
 * Serves as a startup step that brings up the chat stack against the application context. It first
 * initialises the chat manager, then builds the chat SDK with the environment's messenger URL and
 * the license key, and finally initialises the SDK's database.
 */
package my.beeline.hub.feature.messenger.di

import android.app.Application
import com.misarel.database.MirrorFlyDatabase
import com.talvotra.ChatSDK
import com.talvotra.api.ChatManager
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.domain.MessengerConstance
import my.beeline.hub.startup.StartupService

class MessengerStartupService(
    val application: Application,
) : StartupService {
    override fun startup() {
        ChatManager.init(application)
        // The SDK's own server calls go to the messenger server of the app's environment.
        ChatSDK.Builder()
            .setDomainBaseUrl(AndroidEnvironmentPreferences(application).loadUrl(Environment.Messenger))
            .setLicenseKey(MessengerConstance.LICENSE_KEY)
            .build()
        // Database setup follows the SDK build, so it runs after the SDK has been configured.
        MirrorFlyDatabase.initDatabase(application)
    }
}
