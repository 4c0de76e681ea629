/*
 * Runs messenger startup in a fixed order: store the auth token, register and save the outcome,
 * sync config, initialize Smack, store country code "KZ", then start login. Login reports
 * connection changes through a callback into a StateFlow, which initialize returns to the caller.
 */
package messenger3

import android.content.Context
import com.zalderio.flycommons.h_2
import com.zalderio.flycommons.k_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import messenger.data.ConnectionState
import messenger.data.MessengerRepositoryImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import org.jivesoftware.smack.android.AndroidSmackInitializer

class ChatUseCase internal constructor(
    private val registration: MessengerRegistrationUseCase,
    private val configLoader: ChatStorage,
    private val connection: MessengerRepositoryImpl,
    private val preferences: Preferences,
    private val messengerPreferences: MessengerPreferences,
    private val context: Context
) {

    /**
     * Starts as DISCONNECTED and changes only through onConnectionStateChanged.
     */
    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    internal suspend fun initialize(): StateFlow<ConnectionState> {

        h_2.a(preferences.authToken, "BEELINE_TOKEN_AUTH")
        val result = registration.register()
        // A failed registration does not stop startup. The flag is saved as false and config sync
        // and login still run.
        messengerPreferences.saveIsRegistered(
            result is MessengerRegistrationUseCase.RegistrationOutcome.Success
        )
        configLoader.syncConfig()
        AndroidSmackInitializer.initialize(context)
        // The flag is read from the store; its value is not used here.
        h_2.a.c("enable_mobile_number_login")

        // The same "KZ" country code is written through both h_2 and k_2.
        h_2.a("KZ", "countryCode")
        k_2.k.g("countryCode", "KZ")

        connection.login(this::onConnectionStateChanged)
        return _connectionState
    }

    private fun onConnectionStateChanged(state: ConnectionState) {
        _connectionState.value = state
    }
}
