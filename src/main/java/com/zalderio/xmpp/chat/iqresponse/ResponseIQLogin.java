package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * Login notice of the server: its type tells that a session of this user already exists. Written back as a result element, which is where the readers of this IQ's XML take it from.
 */
public class ResponseIQLogin extends IQ {

    private final String result;

    public ResponseIQLogin(String result) {
        super("query", "jabber:iq:user_activities");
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
