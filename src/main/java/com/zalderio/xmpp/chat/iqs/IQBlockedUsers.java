package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for getting the blocked users from the server
 */
public class IQBlockedUsers extends IQ {

    /**
     * Public Constructor
     */
    public IQBlockedUsers() {
        // Reads the blocked users through user_activities, using the custom status block_user.
        super("query", "jabber:iq:user_activities");
        setType(IQ.Type.get);
    }

    /**
     * {@inheritDoc}
     *
     * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
     */
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Only the status attribute is sent, so the request carries no per-user detail.
        xml.attribute("status", "block_user");
        xml.rightAngleBracket();
        return xml;
    }
}
