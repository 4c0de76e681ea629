package com.zalderio.xmpp.chat.iqresponse;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Result of the "blocked me" request: the jids of the users who blocked this user, or for other
 * request types only the time stamp of the answer.
 */
public class ResponseBlockedList extends IQ {

    private final List<String> blockedUsersJid;
    private final String timeStamp;
    private final String requestType;

    public ResponseBlockedList(List<String> blockedUsersJid, String requestType) {
        super("query", "urn:xmpp:blocking");
        this.blockedUsersJid = blockedUsersJid;
        this.timeStamp = "";
        this.requestType = requestType;
    }

    public ResponseBlockedList(String timeStamp, String requestType) {
        super("query", "urn:xmpp:blocking");
        this.blockedUsersJid = new ArrayList<>();
        this.timeStamp = timeStamp;
        this.requestType = requestType;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("type", requestType);
        xml.rightAngleBracket();
        xml.optElement("timestamp", timeStamp);
        for (String jid : blockedUsersJid) {
            xml.halfOpenElement("item").attribute("jid", jid).closeEmptyElement();
        }
        return xml;
    }

    public List<String> getBlockedUsersJid() {
        return blockedUsersJid;
    }
}
