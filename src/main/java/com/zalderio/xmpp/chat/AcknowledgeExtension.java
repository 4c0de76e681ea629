/*
 * Builds the empty acknowledge element in the urn:xmpp:receipts namespace that carries a receipt's
 * id, recipient, type and time as attributes. The constructor fixes all four values, and toXML
 * writes them in one pass and self-closes the element because it has no children.
 */
package com.zalderio.xmpp.chat;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * Class - AcknowledgeExtension.
 * </p>
 * The class used for handling the acknowledgement extension message body.
 */
public class AcknowledgeExtension implements ExtensionElement {
    private String type;
    private String receiptStanzaId;
    private String time;
    private String toUser;

    public AcknowledgeExtension(String type, String receiptStanzaId,String time, String toUser) {
        this.type = type;
        // A null receipt id becomes an empty string, so the id attribute is written with a string
        // value rather than null.
        this.receiptStanzaId = null == receiptStanzaId ? "" : receiptStanzaId;
        this.time = time;
        this.toUser = toUser;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "acknowledge";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.attribute("id", receiptStanzaId);
        xml.attribute("sent_to",  toUser);
        xml.attribute("type", type);
        xml.attribute("time", time);
        xml.closeEmptyElement();
        return xml;
    }
}
