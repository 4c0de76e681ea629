package com.zalderio.xmpp.chat;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The class used for the group mix extension carrying the participant jid and submission id.
 */
public class GroupMixExtension implements ExtensionElement {
    /**
     * A field containing information about the unique message id assigned to group messages.
     */
    private String groupMessageId;
    /**
     * A field containing information about the participant identifier.
     */
    private String jid;

    /**
     * Shares the mix core namespace with ResponseAddParticipant, so both serialise under the same
     * namespace.
     */
    @Override
    public String getNamespace() {
        return "urn:xmpp:mix:core:0";
    }

    /**
     * Getter method for the message subscription id.
     * 
     * @return the group message id.
     */
    public String getGroupMessageId() {
        return groupMessageId;
    }

    @Override
    public String getElementName() {
        return "mix";
    }

    /**
     * Getter method for participant identifier.
     * 
     * @return the jid.
     */
    public String getJid() {
        return jid;
    }

    /**
     * Writes a self-closing mix element; the group message id goes out as the "submission-id"
     * attribute, not under its own name.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.attribute("jid", jid);
        xml.attribute("submission-id", groupMessageId);
        xml.closeEmptyElement();
        return xml;
    }

    /**
     * Setter method for the participant identifier.
     * 
     * @param jid
     *        - the participant identifier.
     */
    public void setJid(final String jid) {
        this.jid = jid;
    }

    /**
     * Setter method for the message subscription id.
     * 
     * @param groupMessageId
     *        - message subscription id.
     */
    public void setGroupMessageId(final String groupMessageId) {
        this.groupMessageId = groupMessageId;
    }
}
