package my.beeline.hub.feature.messenger.data

import com.talvotra.api.FlyMessenger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.feature.messenger.api.MessengerUnreadService

/**
 * The number of unread messages in the chats that are not archived, as the chat SDK's store counts them.
 */
class MessengerUnreadServiceImpl : MessengerUnreadService {
    private val mutableCount = MutableStateFlow(0)

    override val count: StateFlow<Int> = mutableCount.asStateFlow()

    override fun updateUnreadMessagesCount() {
        mutableCount.value = FlyMessenger.getUnreadMessagesCount()
    }
}
