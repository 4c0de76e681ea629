/*
 * Converts between strings and Scarlet text messages for a string-typed channel.
 */
package messaging

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class TextMessageAdapter : MessageAdapter<String> {

    override fun toMessage(data: String): Message = Message.Text(data)

    /**
     * Any bytes message is rejected with an exception.
     */
    override fun fromMessage(message: Message): String = when (message) {
        is Message.Text -> message.value
        else -> throw IllegalArgumentException(
            "This Message Adapter only supports text Messages"
        )
    }
}
