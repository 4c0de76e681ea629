package com.zalderio.xmpp.chat.iqresponse;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Result or push of a block request: the jids that were blocked.
 */
public class ResponseBlockUser extends IQ {

    private final List<String> blockedUsersJid;

    public ResponseBlockUser(List<String> blockedUsersJid) {
        super("block", "urn:xmpp:blocking");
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
