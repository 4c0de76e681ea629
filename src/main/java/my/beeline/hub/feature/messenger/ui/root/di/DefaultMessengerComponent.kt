/*
 * Builds the messenger root screen by joining a view model from Koin and two child components into
 * the Decompose component tree. The view model's flow supplies the screen state. Each child
 * component gets its own child context of this component.
 */
package my.beeline.hub.feature.messenger.ui.root.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.ui.chatlist.di.ChatsListComponent
import my.beeline.hub.feature.messenger.ui.chatlist.di.DefaultChatsListComponent
import my.beeline.hub.feature.messenger.ui.notificationlist.di.DefaultNotificationListComponent
import my.beeline.hub.feature.messenger.ui.root.MessengerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultMessengerComponent(
    componentContext: ComponentContext,
) : MessengerComponent, ComponentContext by componentContext, KoinComponent {

    // The view model is kept in the instance keeper so it survives configuration changes.
    override val state: StateFlow<MessengerComponent.State> =
        instanceKeeper.getOrCreate { get<MessengerViewModel>() }.flow

    /**
     * Child contexts are created once, while this component is constructed. The keys "chatList"
     * and "notificationList" must stay distinct, because Decompose tells each child's saved state
     * and lifecycle apart by its key.
     */
    override val chatListComponent: ChatsListComponent = DefaultChatsListComponent(childContext("chatList"))

    override val notificationListComponent: NotificationListComponent =
        DefaultNotificationListComponent(childContext("notificationList"))
}
