/*
 * Writes an empty recall element in the receipts namespace that names the recalled message through
 * its id attribute.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that a message was recalled.
 */
public class ResponseRecall implements ExtensionElement {

    private String messageId;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "recall";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The field is messageId but the attribute is id, as in the delivered and seen receipts; a
        // null messageId leaves the attribute out.
        xml.optAttribute("id", messageId);
        xml.closeEmptyElement();
        return xml;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
