/*
 * Saves an email address for the phone number kept in Preferences and reports the outcome in two
 * ways. saveEmail publishes Idle, Success or Error through the state flow. changeEmail sends
 * one-shot events through a channel: a Loading flag around the repository call and an EmailChanged
 * event that carries a localized ResultMessage with a success or error icon. A screen must collect
 * verifyEditFlow for changeEmail to finish.
 */
package my.beeline.hub.settings.email

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.data.settings.NewSettingsRepository
import my.beeline.data.settings.data.ResultMessage
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.BaseViewModel

class AddEmailViewModel(
    private val preferences: Preferences,
    private val settingsRepository: NewSettingsRepository,
    private val localizationManager: LocalizationManager
) : BaseViewModel() {

    /**
     * Created with Channel(), so it has no buffer and each send suspends until verifyEditFlow's
     * collector takes the event; each event reaches only one collector.
     */
    private val changeChannel: Channel<ChangeEmail> = Channel()
    val verifyEditFlow: Flow<ChangeEmail> = changeChannel.receiveAsFlow()

    private val newEmailState = MutableStateFlow<NewEmailState>(NewEmailState.Idle)
    /**
     * The outcome of the last saveEmail, for AddEmailFragment; Idle until one is done.
     */
    val state: Flow<NewEmailState> = newEmailState

    /**
     * Saves the address for the user's number; the state goes back to Idle first, so a second
     * failure in a row is shown again.
     */
    fun saveEmail(email: String) {
        newEmailState.value = NewEmailState.Idle
        viewModelScope.launch {
            newEmailState.value = try {
                settingsRepository.changeEmail(email, preferences.phoneNumber)
                NewEmailState.Success
            } catch (e: Exception) {
                NewEmailState.Error
            }
        }
    }

    fun changeEmail(email: String) {
        viewModelScope.launch {
            // Loading(true) is sent before the repository call, so the collector can show progress
            // while the call runs.
            changeChannel.send(ChangeEmail.Loading(true))
            try {
                settingsRepository.changeEmail(email, preferences.phoneNumber)
                changeChannel.send(ChangeEmail.EmailChanged(ResultMessage(
                    R.drawable.ic_order_success,
                    localizationManager.getString("email.change.success.text"),
                    localizationManager.getString("email.change.success.message"),
                    localizationManager.getString("email.change.success.button"))))
                // On success the collector gets the result message first and Loading(false)
                // second; the catch branch below sends them in the reverse order.
                changeChannel.send(ChangeEmail.Loading(false))
            } catch (e: Exception) {
                changeChannel.send(ChangeEmail.Loading(false))
                changeChannel.send(ChangeEmail.EmailChanged(ResultMessage(
                    R.drawable.ic_order_error,
                    localizationManager.getString("email.change.fail.title"),
                    localizationManager.getString("email.change.fail.message"),
                    localizationManager.getString("email.change.fail.button"))))
            }

        }
    }

    /**
     * These events are read from verifyEditFlow; Loading carries the progress flag and
     * EmailChanged carries the message to display.
     */
    sealed class ChangeEmail {
        class Loading(val isLoad: Boolean) : ChangeEmail()
        class EmailChanged(val message: ResultMessage) : ChangeEmail()
    }
}
