/*
 * Exposes NotificationListViewModel through the NotificationListComponent API and forwards every
 * ComponentContext member to the wrapped context. The view model is created once per instance
 * keeper and reused while that keeper lives, so state, onClick and onRefresh reach the same
 * instance. Property initializers run top to bottom, so context must be assigned before viewModel.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import my.beeline.hub.feature.messenger.ui.notificationlist.NotificationListViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultNotificationListComponent(
    componentContext: ComponentContext
) : NotificationListComponent, ComponentContext, KoinComponent {

    // Must be initialized first: the view model lookup below goes through instanceKeeper.
    private val context = componentContext

    /**
     * getOrCreate without a key uses the view model's type as the key. Koin's get runs only when
     * that key is absent. Later components on the same keeper receive the kept instance instead of
     * a new one.
     */
    private val viewModel: NotificationListViewModel = instanceKeeper.getOrCreate {
        get<NotificationListViewModel>()
    }

    /**
     * This is the view model's own StateFlow reference, so collectors see its updates directly
     * without copying.
     */
    override val state: StateFlow<NotificationListComponent.State> = viewModel.state

    override fun onClick(notificationItem: NotificationItem) = viewModel.onClick(notificationItem)

    override fun onRefresh() = viewModel.onRefresh()

    /**
     * These are getters rather than stored copies, so each read goes through to the wrapped
     * context. That is also how the instanceKeeper lookup during construction reaches a real
     * keeper.
     */
    override val lifecycle: Lifecycle get() = context.lifecycle

    override val stateKeeper: StateKeeper get() = context.stateKeeper

    override val instanceKeeper: InstanceKeeper get() = context.instanceKeeper

    override val backHandler: BackHandler get() = context.backHandler

    override val componentContextFactory: ComponentContextFactory<ComponentContext> get() = context.componentContextFactory
}
