package app.xmpp

import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

/**
 * This [RecallReceiptFilter] is used to filter receipt messages.
 *
 * @param messageId Unique ID of message
 */
class RecallReceiptFilter(private val messageId: String) : StanzaFilter{

    override fun accept(stanza: Stanza): Boolean {
        val receipt = stanza.getExtensionElement("acknowledge", "urn:xmpp:receipts")
                as ResponseIQAcknowledge?
        return receipt?.type == "recall" && receipt?.id == messageId
    }
}
