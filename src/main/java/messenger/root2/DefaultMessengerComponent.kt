/*
 * Builds the messenger root screen as a Decompose component. It takes a MessengerViewModel from
 * the instance keeper, so one store can outlive recreated components, and starts the store's four
 * background coroutines only when the store is not yet loading. The store's uiStateFlow becomes
 * the component's state. Two child components get their own contexts, and Render draws
 * MessengerRootContent with this component.
 */
package messenger.root2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import messenger.root.MessengerRootContent
import messenger.root.MessengerViewModel
import messenger.root.FetchConnectionStatusCoroutine
import messenger.root.VerifyChatIndicatorCoroutine
import messenger.root.VerifyConnectionStatusCoroutine
import messenger.root.VerifyNotificationIndicatorCoroutine
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.ui.notificationlist.di.DefaultNotificationListComponent
import my.beeline.hub.feature.messenger.ui.chatlist.di.DefaultChatsListComponent

class DefaultMessengerComponent(
    private val context: ComponentContext,
    deps: MessengerViewModel.MessengerDependencies,
) : MessengerComponent, ComponentContext by context {

    // Стор переживает пересоздание компонента через InstanceKeeper.
    val store: MessengerViewModel = instanceKeeper.getOrCreate {
        // The lambda runs only while the keeper holds no instance, so deps given to a later
        // component are ignored once the store exists.
        MessengerViewModel(
            deps.navigator,
            deps.translator,
            deps.messengerRepository,
            deps.router,
            deps.userSettings,
        )
    }

    /**
     * Initializers and init blocks run in declaration order, so store must stay above this block.
     * The jobs run in store.scope, not in this component's lifecycle, so they go on while a later
     * component reuses the store.
     */
    init {
        // Фоновые задачи стора запускаются один раз на сохранённый экземпляр.
        if (!store.isLoading) {
            store.isLoading = true
            store.scope.launch { VerifyChatIndicatorCoroutine(store).run() }
            store.scope.launch { VerifyConnectionStatusCoroutine(store).run() }
            store.scope.launch { FetchConnectionStatusCoroutine(store).run() }
            store.scope.launch { VerifyNotificationIndicatorCoroutine(store).run() }
        }
    }

    val state: StateFlow<MessengerComponent.State> = store.uiStateFlow

    /**
     * Each child gets its own context under a fixed key, and the two keys must differ.
     */
    val chatListComponent = DefaultChatsListComponent(childContext("chatList"))

    val notificationListComponent: NotificationListComponent = DefaultNotificationListComponent(
        childContext("notificationList")
    )

    @Composable
    override fun Render(modifier: Modifier) {
        // The content receives this component, and the modifier is widened to full width.
        MessengerRootContent(
            component = this,
            modifier = modifier.fillMaxWidth(1f),
        )
    }

}
