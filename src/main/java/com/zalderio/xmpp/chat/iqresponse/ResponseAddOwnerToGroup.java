package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * The Class ResponseAddOwnerToGroup.
 */
public class ResponseAddOwnerToGroup extends IQ {

    /** The group jid. */
    private String groupJid;

    /**
     * Instantiates a new response add owner to group.
     */
    public ResponseAddOwnerToGroup() {
        // Child element is client-join in the mix PAM namespace.
        super("client-join", "urn:xmpp:mix:pam:0");
    }

    /*
     * (non-Javadoc)
     * @see org.jivesoftware.smack.packet.IQ#getIQChildElementBuilder(org.jivesoftware.smack.packet.
     * IQ.IQChildElementXmlStringBuilder)
     */
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("jid", groupJid);
        xml.setEmptyElement();
        return xml;
    }

    /**
     * Gets the group jid.
     * 
     * @return the group jid
     */
    public String getGroupJid() {
        return groupJid;
    }

    /**
     * Sets the group jid.
     * 
     * @param groupJid
     *        the new group jid
     */
    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }
}
