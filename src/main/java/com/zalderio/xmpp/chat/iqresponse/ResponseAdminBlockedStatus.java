/*
 * Serializes an admin_block element in the urn:xmpp:receipts namespace that nests a second,
 * self-closing admin_block carrying the chat type, block status and blocked jid. The three values
 * come in through setters and are read only when toXML runs, so they must be set before
 * serializing.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The class used for retrieval of admin blocked status response.
 */
public class ResponseAdminBlockedStatus implements ExtensionElement {
    private String type, adminBlockedStatus, adminBlockedJid;

    @Override public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "admin_block";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Closes the outer start tag so the inner admin_block becomes its child. The attributes
        // land on the inner element, not the outer one, and closeElement(this) ends the outer
        // element after the inner one self-closes.
        xml.rightAngleBracket();
        xml.halfOpenElement("admin_block");
        xml.attribute("xmlns", "urn:xmpp:receipts");
        xml.attribute("chat_type", type);
        xml.attribute("block_status", adminBlockedStatus);
        xml.attribute("jid", adminBlockedJid);
        xml.closeEmptyElement();
        xml.closeElement(this);
        return xml;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdminBlockedStatus() {
        return adminBlockedStatus;
    }

    public void setAdminBlockedStatus(String adminBlockedStatus) {
        this.adminBlockedStatus = adminBlockedStatus;
    }

    public String getAdminBlockedJid() {
        return adminBlockedJid;
    }

    public void setAdminBlockedJid(String adminBlockedJid) {
        this.adminBlockedJid = adminBlockedJid;
    }
}
