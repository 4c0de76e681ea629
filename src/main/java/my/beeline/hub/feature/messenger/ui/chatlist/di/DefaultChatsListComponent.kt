/*
 * Implements the chat list component for Decompose by forwarding state and every action to a
 * ChatsListViewModel taken from Koin.
 */
package my.beeline.hub.feature.messenger.ui.chatlist.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.ui.chatlist.ChatsListViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultChatsListComponent(
    private val componentContext: ComponentContext
) : ChatsListComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate calls the Koin lookup only when the instance keeper has no view model yet. A
     * recreated component therefore reuses the kept view model and its state.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        get<ChatsListViewModel>()
    }

    /**
     * Read once at construction, so collectors always observe the kept view model's flow.
     */
    override val state: StateFlow<ChatsListComponent.State> = viewModel.state

    override fun refresh() {
        viewModel.refresh()
    }

    override fun setupMessageListener() {
        viewModel.setupMessageListener()
    }

    override fun navigateToCreateChat() {
        viewModel.navigateToCreateChat()
    }

    override fun onChatClick(contact: MessengerContact) {
        viewModel.onChatClick(contact)
    }
}
