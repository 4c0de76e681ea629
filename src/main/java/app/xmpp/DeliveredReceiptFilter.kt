package app.xmpp

import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

/**
 * This [DeliveredReceiptFilter] is used to filter receipt messages.
 *
 * @param messageId Unique ID of message
 */
class DeliveredReceiptFilter(private val messageId: String) : StanzaFilter {

    override fun accept(stanza: Stanza): Boolean {
        val receipt = stanza.getExtensionElement("acknowledge", "urn:xmpp:receipts") as? ResponseIQAcknowledge
        return receipt?.type == "delivered" && receipt?.id == messageId
    }
}
