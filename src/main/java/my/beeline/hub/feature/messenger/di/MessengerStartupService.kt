package my.beeline.hub.feature.messenger.di

import android.app.Application
import com.misarel.database.MirrorFlyDatabase
import com.talvotra.api.ChatManager
import my.beeline.hub.startup.StartupService

class MessengerStartupService(
    val application: Application,
) : StartupService {
    /**
     * The chat SDK is initialised before its database, in this order, at app startup.
     */
    override fun startup() {
        ChatManager.init(application)
        MirrorFlyDatabase.initDatabase(application)
    }
}
