package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * Subscriptions of a created group: a JSON array. Written back as a result element, which is where the readers of this IQ's XML take it from.
 */
public class ResponseCreateGroup extends IQ {

    private final String result;

    public ResponseCreateGroup(String result) {
        super("query", "jabber:iq:mixgroupchat");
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
