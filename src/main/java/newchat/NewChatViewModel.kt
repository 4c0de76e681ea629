/*
 * Contract for the new-chat screen. The UI reads state, contacts and search fields from it, sends
 * user actions through its methods and collects one-off events from a shared flow.
 */
package newchat

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

interface NewChatViewModel {
    val state: StateFlow<State>
    /**
     * Carries NewChatEvent values rather than text; the content effect collects it to scroll the
     * list.
     */
    val localization: SharedFlow<NewChatEvent>
    val contacts: StateFlow<List<MessengerBeelineContact>>
    val searchQuery: String
    val isSearchActive: Boolean

    fun onRefresh()

    fun selectContact(contact: MessengerBeelineContact)

    fun onBackClicked()

    fun onRetry()

    fun onSearchChanged(query: String)

    data class State(
        val localization: Localization,
        val isRefreshing: Boolean = false,
        val isLoading: Boolean,
    ) {
        data class Localization(
            val title: String,
            val listTitle: String,
            val continueButton: String,
            val searchLabel: String,
            val emptyTitle: String,
            val emptyButton: String,
        )
    }

    /**
     * Finished is the only event, so a when over this type needs no else branch.
     */
    sealed interface NewChatEvent {
        object Finished : NewChatEvent
    }
}
