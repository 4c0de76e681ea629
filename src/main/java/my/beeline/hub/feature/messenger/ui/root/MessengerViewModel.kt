/*
 * Holds the state of the messenger root screen: a title and two tabs, notifications then chats,
 * each with a localized title and a badge flag, exposed read-only through flow. In init, two
 * coroutines collect the badge service's notification and chat dot flows. Each one rewrites only
 * the hasBadge of its own page, so the two sources never touch each other's tab. Both badges start
 * false until the flows emit.
 */
package my.beeline.hub.feature.messenger.ui.root

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import my.beeline.hub.feature.messenger.ui.root.di.MessengerComponent
import my.beeline.hub.localization.LocalizationManager

class MessengerViewModel(
    localizationManager: LocalizationManager,
    inAppNotificationBadgeService: InAppNotificationBadgeService,
) : InstanceKeeperViewModel() {

    /**
     * Both tabs start without a badge, and the order of this list is the tab order consumers see.
     */
    private val mutableState = MutableStateFlow(
        MessengerComponent.State(
            title = localizationManager.getString("android.messages.screen.navigation.title"),
            pages = listOf(
                MessengerComponent.State.Page(
                    type = MessengerComponent.State.Page.Type.NOTIFICATION_LIST,
                    title = localizationManager.getString("messages.notification.tab.title"),
                    hasBadge = false,
                ),
                MessengerComponent.State.Page(
                    type = MessengerComponent.State.Page.Type.CHAT_LIST,
                    title = localizationManager.getString("messages.chat.tab.title"),
                    hasBadge = false,
                ),
            ),
            isShowNotificationsTitle = false,
        )
    )

    val flow: StateFlow<MessengerComponent.State> = mutableState.asStateFlow()

    init {
        // Mirror each badge source onto the badge flag of its matching tab
        viewModelScope.launch {
            // update applies the change atomically and retries on contention, so the two
            // collectors running at once cannot overwrite each other's flag.
            inAppNotificationBadgeService.hasNotificationDot.collect { hasBadge ->
                mutableState.update { currentState ->
                    currentState.copy(
                        pages = currentState.pages.map {
                            // Only the page of the matching type changes; e.g. with chats already
                            // true, an emission of true here gives [notifications true, chats
                            // true].
                            if (it.type == MessengerComponent.State.Page.Type.NOTIFICATION_LIST) {
                                it.copy(hasBadge = hasBadge)
                            } else {
                                it
                            }
                        },
                    )
                }
            }
        }

        // Both collectors run in viewModelScope, so they stop when that scope is cancelled.
        viewModelScope.launch {
            inAppNotificationBadgeService.hasChatsDot.collect { hasBadge ->
                mutableState.update { currentState ->
                    currentState.copy(
                        pages = currentState.pages.map {
                            if (it.type == MessengerComponent.State.Page.Type.CHAT_LIST) {
                                it.copy(hasBadge = hasBadge)
                            } else {
                                it
                            }
                        },
                    )
                }
            }
        }
    }

}
