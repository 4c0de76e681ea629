package messenger.chat

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import messenger.root2.RootActionLambda
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.feature.messenger.ui.chat.MessengerChatDestination
import navigation.MessageScreenFactory
import navigation.RootFeatureFactory
import newchat.NewChatEntry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import chatlist.ui.ChatsListViewModel
import chatlist.ui.MessageListenerAction
import chatlist.ui.RecentChatLoader

class MessengerChatPresenter internal constructor(
    componentContext: ComponentContext,
    private val router: RootActionLambda
) : MessengerChatCallbacks, ComponentContext by componentContext, KoinComponent {

    // Reuses the view model held by the instance keeper, creating it through Koin when absent
    private val viewModel = componentContext.instanceKeeper.getOrCreate { get<ChatsListViewModel>() }
    val events = viewModel.uiStateFlow

    override fun onHelpClick() {
        // Help and history run in the view model's scope, so they keep running across re-creation
        // and stop when that model is cleared.
        viewModel.scope.launch { MessageListenerAction(viewModel)() }
    }

    override fun openSupport() {
        viewModel.router.navigateTo(NewChatEntry())
    }

    override fun loadHistory() {
        viewModel.scope.launch { RecentChatLoader(viewModel)() }
    }

    override fun openChangeAccount() {
        // The change-account screen is opened through the fixed link, resolved by the root feature
        // factory.
        val link = RootFeatureFactory.Args("https://app.example/changeaccount")
        val screen = viewModel.rootFeatureFactory.create(link)
        viewModel.router.navigateTo(screen)
    }

    override fun onContactClick(contact: MessengerContact) {
        // Assistant-bot contacts open the assistant chat through the view model's message screen
        // factory, and the contact's jid is not used; every other category opens its chat by jid and
        // category.
        if (contact.category == MessengerChatCategory.ASSISTANT_BOT) {
            viewModel.router.navigateTo(MessageScreenFactory.MessageScreenLauncher.create(viewModel.messageScreenFactory))
        } else {
            viewModel.router.navigateTo(
                MessengerChatDestination(
                    jid = contact.jid,
                    chatCategory = contact.category
                )
            )
        }
    }
}
