/*
 * Converts between byte arrays and Scarlet bytes messages for a byte-typed channel.
 */
package messaging

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class ByteMessageAdapter : MessageAdapter<ByteArray> {

    override fun toMessage(data: ByteArray): Message = Message.Bytes(data)

    /**
     * Any text message is rejected with an exception.
     */
    override fun fromMessage(message: Message): ByteArray = when (message) {
        is Message.Bytes -> message.value
        else -> throw IllegalArgumentException(
            "This Message Adapter only supports bytes Messages"
        )
    }
}
