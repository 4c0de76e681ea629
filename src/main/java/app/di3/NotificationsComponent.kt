/*
 * Implements the chatbot-categories contract on top of a notification list. A
 * NotificationListViewModel taken from Koin is held in the component's instance keeper, so it
 * outlives recreation of the component. State, refresh and item clicks are all forwarded to that
 * one store.
 */
package app.di3

import app.partners.model.HubItem
import chatbot.categories.ChatBotCategoriesViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import messenger.notificationlist.NotificationListViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NotificationsComponent(
    val componentContext: ComponentContext,
) : ChatBotCategoriesViewModel, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate hands back the kept instance when there is one, so Koin is only asked on first
     * creation.
     */
    val store = instanceKeeper.getOrCreate {
        get<NotificationListViewModel>()
    }

    override val state = store.stateFlow

    override fun onRefresh() {
        store.refreshCategories()
    }

    override fun onCategoryClick(notificationItem: HubItem) {
        store.onNotificationClick(notificationItem)
    }
}
