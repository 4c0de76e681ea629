/*
 * Declares the actions a messenger chat screen can trigger and the State snapshot it renders.
 * MessengerChatPresenter implements these actions by launching view-model work or by navigating.
 */
package messenger.chat

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact

interface MessengerChatCallbacks {
    fun loadHistory()
    fun openChangeAccount()
    fun onHelpClick()
    fun onContactClick(contact: MessengerContact)
    fun openSupport()

    data class State(
        val list: List<MessengerContact>?,
        val isLoading: Boolean,
        val isButtonPulsing: Boolean,
        val isSubAccount: Boolean,
        val isAgnostic: Boolean,
        val subAccountAlertText: String,
        val agnosticAlertText: String,
        val subAccountButtonText: String,
        val emptyChatText: String,
        val chatBotIcon: String
    )
}
