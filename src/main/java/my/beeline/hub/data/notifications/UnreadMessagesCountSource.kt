package my.beeline.hub.data.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import my.beeline.hub.coredata.accountprefs.AccountHolder

/**
 * The user's unread notification count: read from the server when collecting starts and again
 * after each push that arrives. A failed read emits nothing.
 */
class UnreadMessagesCountSource(
    private val repository: NotificationsRepository,
    private val accountHolder: AccountHolder
) {
    private val receivedPushes = MutableStateFlow(0)

    val unreadMessagesCount: Flow<Int> = receivedPushes.mapNotNull {
        runCatching { repository.getUnreadNotificationsCount(accountHolder.subAccount) }.getOrNull()
    }

    fun incrementNotificationsCount() {
        receivedPushes.update { it + 1 }
    }
}
