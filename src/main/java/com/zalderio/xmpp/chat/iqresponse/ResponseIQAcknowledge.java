/*
 * Writes an empty acknowledge element in the receipts namespace with id, sent_to and type
 * attributes taken from the three fields. The class comment names delivered, seen and recall as
 * kinds, but the code passes type through as any string without checking it.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Acknowledge receipt of a message (delivered, seen, recall), sent by the server.
 */
public class ResponseIQAcknowledge implements ExtensionElement {

    private String id;
    /**
     * The field sendTo is written under the attribute name sent_to.
     */
    private String sendTo;
    private String type;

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
        // Attributes appear in the order of these calls (id, then sent_to, then type), and each is
        // left out when its field is null.
        xml.optAttribute("id", id);
        xml.optAttribute("sent_to", sendTo);
        xml.optAttribute("type", type);
        xml.closeEmptyElement();
        return xml;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
