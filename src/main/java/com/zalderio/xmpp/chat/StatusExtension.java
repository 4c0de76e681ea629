package com.zalderio.xmpp.chat;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The Class StatusExtension for handling the transmission of the message's status.
 */
public class StatusExtension implements ExtensionElement {

    /** The message id. */
    private final String messageId;

    /** The message status. */
    private final String status;

    /** The group id. */
    private final String groupId;

    /**
     * Instantiates a new status extension.
     * 
     * @param status
     *        the message status.
     * @param messageId
     *        the message id.
     * @param groupId
     *        the group id.
     */
    public StatusExtension(final String status, final String messageId, final String groupId) {
        this.status = status;
        this.messageId = messageId;
        this.groupId = groupId;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    /**
     * The element name is the status value itself, so each status produces a differently named
     * element under the receipts namespace.
     */
    @Override
    public String getElementName() {
        return status;
    }

    /**
     * Writes a self-closing element with id and group_id attributes; the status appears only as
     * the element name.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.attribute("id", messageId);
        xml.attribute("group_id", groupId);
        xml.closeEmptyElement();
        return xml;
    }
}
