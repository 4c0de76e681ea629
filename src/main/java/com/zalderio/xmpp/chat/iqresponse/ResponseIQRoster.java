package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * Roster of this user: a JSON array of the contacts' profiles. Written back as a result element, which is where the readers of this IQ's XML take it from.
 */
public class ResponseIQRoster extends IQ {

    private final String result;

    public ResponseIQRoster(String result) {
        super("query", "jabber:iq:roster");
        this.result = result;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.optElement("result", result);
        return xml;
    }

    public String getResult() {
        return result;
    }
}
