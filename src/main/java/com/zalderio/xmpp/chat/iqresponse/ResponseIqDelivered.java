/*
 * Writes an empty delivered element in the receipts namespace whose only attribute is the id set
 * through setId.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Delivered receipt of a message.
 */
public class ResponseIqDelivered implements ExtensionElement {

    /**
     * Nothing checks the format of the id, so any string is accepted.
     */
    private String id;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "delivered";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // An unset id drops the attribute, and the element then names no message.
        xml.optAttribute("id", id);
        xml.closeEmptyElement();
        return xml;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
