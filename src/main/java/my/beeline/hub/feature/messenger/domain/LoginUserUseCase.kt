package my.beeline.hub.feature.messenger.domain

import com.talvotra.api.ChatConnectionManager
import com.zalderio.flycommons.Prefs

/**
 * Signs the registered messenger account in to the chat server that the configuration names: the
 * chat SDK marks the account signed in and connects.
 */
class LoginUserUseCase {
    suspend fun execute() {
        ChatConnectionManager.initialize(
            Prefs.getString("username"),
            Prefs.getString("password"),
            Prefs.getString("xmppDomain"),
            Prefs.getString("xmppHost"),
            Prefs.getInt("xmppPort"),
        )
    }
}
