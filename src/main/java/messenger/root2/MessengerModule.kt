package messenger.root2

import messenger3.ChatUseCase
import com.arkivanov.decompose.ComponentContext
import localization.Translator
import messenger.data.XmppConnectivityClient
import messenger.root.MessengerViewModel
import navigation.UnreadBadgeState
import org.koin.dsl.module
import routing.AccountState

/**
 * Koin-модуль корневого экрана мессенджера.
 */
object MessengerModule {

    val module: org.koin.core.module.Module = module {
        // Factory scope builds a new component per request, but the store inside is shared through
        // InstanceKeeper.
        factory {
            val componentContext1: ComponentContext = get()
            // Requires a ComponentContext binding in the resolving scope; the module itself
            // provides none.
            val messengerDependencies2: MessengerViewModel.MessengerDependencies = get()
            DefaultMessengerComponent(
                context = componentContext1,
                deps = messengerDependencies2,
            )
        }
        factory {
            val messengerDependencies1: MessengerViewModel.MessengerDependencies = get()
            MessengerComponentFactoryImpl(
                messengerDependencies1,
            )
        }
        // This builds a fresh MessengerViewModel on every get, separate from the one the component
        // keeps in InstanceKeeper.
        factory {
            val xmppConnectivityClient1: XmppConnectivityClient = get()
            val unreadBadgeState2: UnreadBadgeState = get()
            val pagerUseCase3: ChatUseCase = get()
            val accountState4: AccountState = get()
            val translator5: Translator = get()
            MessengerViewModel(
                unreadBadgeState = unreadBadgeState2,
                translator = translator5,
                xmppClient = xmppConnectivityClient1,
                chatUseCase = pagerUseCase3,
                accountState = accountState4,
            )
        }
        // The dependency bundle is rebuilt on each request from the same five bindings the view
        // model uses, so both stay in sync.
        factory {
            val usercase6: XmppConnectivityClient = get()
            val unreadBadgeState1: UnreadBadgeState = get()
            val generalRouter2: ChatUseCase = get()
            val usercase7: Translator = get()
            val generalRouter3: AccountState = get()
            // Arguments are named, so the mismatched local names do not swap parameters.
            MessengerViewModel.MessengerDependencies(
                unreadBadgeState = unreadBadgeState1,
                translator = usercase7,
                xmppClient = usercase6,
                chatUseCase = generalRouter2,
                accountState = generalRouter3,
            )
        }
    }
}
