/*
 * Decompose component backing the new-chat screen: it implements NewChatContract by forwarding
 * each call to a NewChatViewModel taken from the instance keeper, with its dependencies supplied
 * by Koin through get(). Flows and the search query come straight from that view model, so screen
 * state survives configuration changes while the keeper retains the instance.
 */
package newchat

import androidx.compose.runtime.mutableStateOf
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NewChatComponent(
    componentContext: DefaultComponentContext,
    private val onBack: () -> Unit
) : ComponentContext by componentContext, NewChatContract, KoinComponent {
    /**
     * getOrCreate returns the retained view model when one exists, so this lambda runs only on
     * first creation.
     */
    private val store = componentContext.instanceKeeper.getOrCreate {
        NewChatViewModel(
            contactsSyncService = get(),
            router = get(),
            translator = get()
        )
    }
    private val isActive = mutableStateOf(value = false)

    internal val state = store.uiStateFlow
    private val effects = store.searchEventFlow
    private val searchText = store.searchQuery
    private val contacts = store.searchResult


    override fun isSearchActive(): Boolean {
        return isActive.value
    }

    override fun getState(): StateFlow<NewChatContract.NewChatState> {
        return state
    }

    override fun getLocalization(): SharedFlow<NewChatContract.NewChatEvent> {
        return effects
    }

    override fun getSearchQuery(): String {
        return searchText.value
    }

    override fun getContacts(): StateFlow<List<MessengerBeelineContact>> {
        return contacts
    }

    override fun onSearchChanged(text: String) {
        with(store) { onSearchChanged(search = text) }
    }

    /**
     * Close goes back through the view model's router, while onBackClicked calls the onBack passed
     * to the constructor, so the two exits take different paths.
     */
    override fun onCloseClicked() {
        store.router.back()
    }

    override fun onBackClicked() {
        onBack()
    }

    override fun onRefresh() {
        with(store) { onRefresh() }
    }

    override fun selectContact(contact: MessengerBeelineContact) {
        return with(store) { selectContact(contact = contact) }
    }
}
