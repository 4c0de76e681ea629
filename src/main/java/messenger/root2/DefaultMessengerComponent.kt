package messenger.root2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import messenger.chat.MessengerChatPresenter
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.registry.DeepLinkChecker
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import messenger.root.MessengerRootContent
import messenger.root.MessengerViewModel
import app.di3.NotificationsComponent

class DefaultMessengerComponent(
    private val context: ComponentContext,
    deps: MessengerViewModel.MessengerDependencies,
) : MessengerComponent, ComponentContext by context {

    // Стор переживает пересоздание компонента через InstanceKeeper.
    val store: MessengerViewModel = instanceKeeper.getOrCreate {
        MessengerViewModel(
            deps.unreadBadgeState,
            deps.translator,
            deps.xmppClient,
            deps.chatUseCase,
            deps.accountState,
        )
    }

    init {
        // Фоновые задачи стора запускаются один раз на сохранённый экземпляр.
        if (!store.isScopeStarted) {
            // The flag lives on the store, not the component, because only the store survives
            // recreation.
            store.isScopeStarted = true
            store.scope.launch { store.verifyChatIndicator() }
            store.scope.launch { store.verifyConnectionStatus() }
            store.scope.launch { store.fetchConnectionStatus() }
            store.scope.launch { store.verifyNotificationIndicator() }
        }
    }

    /**
     * State is read straight from the retained store, so it carries over recreation without a
     * reload.
     */
    val state: StateFlow<MessengerComponent.State> = store.uiStateFlow

    /**
     * The presenter receives kind 0 bound to this component, so its action resets the store
     * notifications.
     */
    val chatListComponent = MessengerChatPresenter(
        DeepLinkChecker.childContext(this, "chatList"),
        RootActionLambda(0, this)
    )

    val notificationListComponent: NotificationsComponent = NotificationsComponent(
        DeepLinkChecker.childContext(this, "notificationList")
    )

    @Composable
    override fun Render(modifier: Modifier) {
        MessengerRootContent(
            store = this,
            modifier = Modifier.fillMaxWidth(1f),
            chatListContent = null,
        )
    }

}
