package my.beeline.hub.feature.messenger.data

import com.talvotra.api.FlyCore
import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import timber.log.Timber

/**
 * Signs the registered user out of the chat SDK when the app's account is left.
 */
class MessengerLogoutServiceImpl(
    private val messengerPreferences: MessengerPreferences,
) : MessengerLogoutService {
    override fun logout() {
        if (!messengerPreferences.isRegistered()) return
        messengerPreferences.saveIsRegistered(false)
        FlyCore.logoutOfChatSDK { isSuccess, throwable, _ ->
            Timber.d("MessengerLogout: success = $isSuccess, error = ${throwable?.message}")
        }
    }
}
