package com.zalderio.xmpp.chat.iqresponse;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Result of the block list request: the jids this user blocked.
 */
public class ResponseBlockList extends IQ {

    private final List<String> blockedUsersJid;

    public ResponseBlockList(List<String> blockedUsersJid) {
        super("blocklist", "urn:xmpp:blocking");
        this.blockedUsersJid = blockedUsersJid;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        for (String jid : blockedUsersJid) {
            xml.halfOpenElement("item").attribute("jid", jid).closeEmptyElement();
        }
        return xml;
    }

    public List<String> getBlockedUsersJid() {
        return blockedUsersJid;
    }
}
