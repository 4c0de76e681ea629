/*
 * Builds an unblock IQ in the urn:xmpp:blocking namespace whose child holds one empty item element
 * for each jid in the list given to the constructor.
 */
package com.zalderio.xmpp.chat.iqresponse;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Result or push of an unblock request: the jids that were unblocked.
 */
public class ResponseUnblockUser extends IQ {

    private final List<String> blockedUsersJid;

    public ResponseUnblockUser(List<String> blockedUsersJid) {
        super("unblock", "urn:xmpp:blocking");
        this.blockedUsersJid = blockedUsersJid;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        // The list is iterated directly, so it must be non-null. Two jids give two item elements
        // in list order, and an empty list gives none.
        for (String jid : blockedUsersJid) {
            xml.halfOpenElement("item").attribute("jid", jid).closeEmptyElement();
        }
        return xml;
    }

    public List<String> getBlockedUsersJid() {
        return blockedUsersJid;
    }
}
