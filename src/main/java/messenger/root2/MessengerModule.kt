/*
 * Registers the messenger root's Koin definitions. All four are factories, so each resolution
 * builds a new object. The component and ComponentFactory take a MessengerDependencies bundle
 * built by the fourth definition, and the third builds a MessengerViewModel directly from the same
 * five services.
 */
package messenger.root2

import messenger3.ChatUseCase
import com.arkivanov.decompose.ComponentContext
import localization.Translator
import messenger.data.XmppConnectivityClient
import messenger.root.MessengerViewModel
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import org.koin.dsl.module
import navigation4.AccountState

/**
 * Koin-модуль корневого экрана мессенджера.
 */
object MessengerModule {

    val module: org.koin.core.module.Module = module {
        factory {
            // The ComponentContext must be resolvable here, from a definition or from parameters
            // given at resolution, or Koin fails when the component is requested. A new component
            // still shares its store if that context's instance keeper already holds one.
            val componentContext1: ComponentContext = get()
            val messengerDependencies2: MessengerViewModel.MessengerDependencies = get()
            DefaultMessengerComponent(
                context = componentContext1,
                deps = messengerDependencies2,
            )
        }
        factory {
            val messengerDependencies1: MessengerViewModel.MessengerDependencies = get()
            ComponentFactory(
                messengerDependencies1,
            )
        }
        factory {
            val xmppConnectivityClient1: XmppConnectivityClient = get()
            val unreadBadgeState2: InAppNotificationBadgeService = get()
            val pagerUseCase3: ChatUseCase = get()
            val accountState4: AccountState = get()
            val translator5: Translator = get()
            MessengerViewModel(
                unreadBadgeState2,
                translator5,
                xmppConnectivityClient1,
                pagerUseCase3,
                accountState4,
            )
        }
        factory {
            // Each get picks its definition by the declared type of the local, not by the local's
            // name.
            val usercase6: XmppConnectivityClient = get()
            val unreadBadgeState1: InAppNotificationBadgeService = get()
            val generalRouter2: ChatUseCase = get()
            val usercase7: Translator = get()
            val generalRouter3: AccountState = get()
            // Arguments go by position, in the order of the Java constructor.
            MessengerViewModel.MessengerDependencies(
                unreadBadgeState1,
                usercase7,
                usercase6,
                generalRouter2,
                generalRouter3,
            )
        }
    }
}
