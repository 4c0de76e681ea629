/*
 * Holds the unread count as a StateFlow, refreshed on request by updateUnreadMessagesCount.
 */
package my.beeline.hub.feature.messenger.api

import kotlinx.coroutines.flow.StateFlow

interface MessengerUnreadService {

    val count: StateFlow<Int>

    fun updateUnreadMessagesCount()

}
