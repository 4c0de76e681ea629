/*
 * Groups a ChatRemote, a CountHolder and a DateFormatter for chat executions, and defines their
 * result: Success with an optional contact and a message list, or the single Error object.
 */
package messenger3

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.feature.messenger.data.model.Message
import navigation.CountHolder
import util.DateFormatter

class ChatInteractor internal constructor(
    val contactResolver: ChatRemote,
    val chatRepository: CountHolder,
    val timeFormatter: DateFormatter
) {

    sealed interface ExecuteResult {
        data class Success(val contact: MessengerContact?, val messageList: List<Message>) :
            ExecuteResult
        data object Error : ExecuteResult
    }
}
