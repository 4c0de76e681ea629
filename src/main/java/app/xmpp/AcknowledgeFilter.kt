/*
 * Accepts a stanza only when it carries a "seen" acknowledge receipt whose id equals the message
 * id given at construction.
 */
package app.xmpp

import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

class AcknowledgeFilter(private val messageId: String) : StanzaFilter {

    override fun accept(packet: Stanza): Boolean {
        // A missing extension gives null, so the filter returns false.
        val acknowledgePacket = packet
                .getExtensionElement("acknowledge", "urn:xmpp:receipts") as ResponseIQAcknowledge?
        return acknowledgePacket?.type == "seen" && acknowledgePacket?.id == messageId
    }
}
