/*
 * Holds the notification list screen state as a StateFlow and drives loading, refresh and item
 * clicks. The initial state shows an optional online chat entry followed by four loading
 * placeholders. loadNotifications replaces the placeholders with fetched categories and keeps the
 * chat entry first. onRefresh raises isRefreshing before loading, and every load lowers it again
 * whatever the result. Clicks go to the online chat or to a category screen, with an analytics
 * event sent for categories.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.api.notificationlist.NotificationListComponent
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NotificationListUseCases
import my.beeline.hub.localization.LocalizationManager

class NotificationListViewModel(
    private val useCases: NotificationListUseCases,
    private val analyticsReporter: AnalyticsReporter,
    localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

    /**
     * In beta no online chat entry is built, so the list holds only placeholders or loaded
     * categories.
     */
    private val onlineChatItems = if (useCases.isBeta.execute()) {
        listOf()
    } else {
        listOf(
            NotificationItem.OnlineChat(
                title = localizationManager.getString("beeline_bot"),
                text = localizationManager.getString("welcome_beeline_text"),
            ),
        )
    }

    /**
     * Four identical placeholders stand in for the categories until the first successful load
     * replaces them.
     */
    private val loadingItems = listOf(
        NotificationItem.Loading,
        NotificationItem.Loading,
        NotificationItem.Loading,
        NotificationItem.Loading
    )

    private val mutableState = MutableStateFlow(
        NotificationListComponent.State(
            title = localizationManager.getString("android.messages.screen.navigation.title"),
            categories = onlineChatItems + loadingItems,
        )
    )

    val state: StateFlow<NotificationListComponent.State> = mutableState.asStateFlow()

    init {
        loadNotifications()
        viewModelScope.launch {
        }
    }

    private fun loadNotifications() {
        viewModelScope.launch {
            // On Error the categories are left as they were, so after a failed first load the
            // placeholders stay on screen.
            when (val result = useCases.getNotificationList.execute()) {
                is GetNotificationListUseCase.Result.Success -> {
                    mutableState.update {
                        // Sums the unread counts of the loaded categories; for example, counts of
                        // 2 and 3 give 5.
                        totalUnread = result.categoryItems.sumOf { it.unreadNotifications }
                        it.copy(
                            categories = onlineChatItems + result.categoryItems,
                        )
                    }
                }
                GetNotificationListUseCase.Result.Error -> Unit
            }
            // Runs after both outcomes, which ends a refresh started by onRefresh.
            mutableState.update { it.copy(isRefreshing = false) }
        }
    }

    fun onClick(notificationItem: NotificationItem) {
        when (notificationItem) {
            is NotificationItem.OnlineChat -> {
                useCases.navigation.navigateToOnlineChat.execute()
            }
            is NotificationItem.Category -> {
                // The event is sent before navigation and carries the category value as its only
                // parameter.
                analyticsReporter.reportEvent(
                    Event(
                        "open_notifications_category",
                        mapOf("category" to notificationItem.category),
                    )
                )
                useCases.navigation.navigateToNotificationCategory.execute(
                    id = notificationItem.id,
                    title = notificationItem.title,
                    unreadCount = notificationItem.unreadNotifications,
                )
            }
            // Tapping a placeholder does nothing.
            NotificationItem.Loading -> Unit
        }
    }

    fun onRefresh() {
        mutableState.update { it.copy(isRefreshing = true) }
        loadNotifications()
    }

    /**
     * Stays null until a load succeeds.
     */
    private var totalUnread: Int? = null
}
