/*
 * Writes an empty user_settings element in the receipts namespace with to_user and type attributes
 * taken from the jid and type fields.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that the unread count of a chat was updated.
 */
public class ResponseUpdateUnreadCount implements ExtensionElement {

    /**
     * Written under the attribute name to_user, so the field name and the attribute name differ.
     */
    private String jid;
    private String type;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "user_settings";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Either attribute is left out when its field is null; with only jid set, the element
        // carries just to_user.
        xml.optAttribute("to_user", jid);
        xml.optAttribute("type", type);
        xml.closeEmptyElement();
        return xml;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
